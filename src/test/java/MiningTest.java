/*
 * Drives M.tick on the flat world with keys and taps set directly. The tests cover mining time and
 * drops, tool wear, creative mining, chests, refused placing, mob hits, drop physics and pickup,
 * and crafting.
 */
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class MiningTest
  {
    @Before public void world()throws Exception{ Host.flat(); }

    static void hand(int slot,int id,int sum){
      vars.inv[slot].item_i=id;
      vars.inv[slot].sum_i=sum;
      }
    /**
     * Sums the counts of id over all 256 drop slots.
     */
    static int drops(int id){
      int n=0;
      for(int i=0;i<=255;i++) if(vars.drop[i].item_d==id) n+=vars.drop[i].sum_d;
      return n;
      }

    /**
     * Cell (101,63) is under the starting cursor; by hand it breaks on the ninth tick. Stone on
     * row 64 breaks within 90 ticks but leaves no 3 or 5 drop.
     */
    @Test public void dirt_by_hand_drops_after_its_hp_and_stone_drops_nothing()throws Exception{
      maps.map[101][63]=1;
      M.keys=M.K_FIRE;
      Host.ticks(8);
      assertEquals(1,maps.map[101][63]);
      Host.ticks(1);
      assertEquals(0,maps.map[101][63]);
      assertEquals(1,drops(1));
      vars.cury=64;
      Host.ticks(90);
      assertEquals(0,maps.map[101][64]);
      assertEquals(0,drops(3)+drops(5));
      }

    /**
     * One tick without fire resets dig, so the two runs of 8 ticks do not add up.
     */
    @Test public void letting_go_starts_the_count_anew()throws Exception{
      maps.map[101][63]=1;
      M.keys=M.K_FIRE;
      Host.ticks(8);
      M.keys=0;
      Host.ticks(1);
      M.keys=M.K_FIRE;
      Host.ticks(8);
      assertEquals(1,maps.map[101][63]);
      }

    /**
     * Item 131 breaks stone into one 5 drop and wears from 60 to 59; with 1 left, the next break
     * empties the slot.
     */
    @Test public void a_pickaxe_mines_cobblestone_and_wears_out()throws Exception{
      hand(0,131,60);
      vars.cury=64;
      M.keys=M.K_FIRE;
      Host.ticks(45);
      assertEquals(0,maps.map[101][64]);
      assertEquals(1,drops(5));
      assertEquals(59,vars.inv[0].sum_i);
      vars.inv[0].sum_i=1;
      vars.cury=65;
      Host.ticks(45);
      assertEquals(0,maps.map[101][65]);
      assertEquals(0,vars.inv[0].item_i);
      }

    @Test public void creative_mining_is_immediate()throws Exception{
      vars.gamemode=1;
      vars.cury=64;
      M.keys=M.K_FIRE;
      Host.ticks(1);
      assertEquals(0,maps.map[101][64]);
      assertEquals(0,drops(3)+drops(5));
      }

    /**
     * pressed=1 is a tap of key 0. Breaking the chest drops its contents and itself and frees its
     * slot in b_chest.
     */
    @Test public void a_placed_chest_registers_and_drops_what_it_held()throws Exception{
      hand(0,28,1);
      M.pressed=1;
      Host.ticks(1);
      assertEquals(28,maps.map[101][63]);
      int slot=maps.i_map[101][63];
      assertEquals(-1,vars.b_chest[slot]);
      assertEquals(0,vars.inv[0].sum_i);
      vars.chest[slot][3].item_i=4;
      vars.chest[slot][3].sum_i=5;
      M.keys=M.K_FIRE;
      Host.ticks(39);
      assertEquals(0,maps.map[101][63]);
      assertEquals(5,drops(4));
      assertEquals(1,drops(28));
      assertEquals(0,vars.b_chest[slot]);
      }

    /**
     * Column 100 is the player's own cell and (101,64) is stone, so both placings are refused and
     * the stack stays at 3.
     */
    @Test public void placing_is_refused_on_the_player_and_on_a_full_cell()throws Exception{
      hand(0,4,3);
      vars.curx=100;
      M.pressed=1;
      Host.ticks(1);
      assertEquals(0,maps.map[100][63]);
      vars.curx=101;
      vars.cury=64;
      M.pressed=1;
      Host.ticks(1);
      assertEquals(3,maps.map[101][64]);
      assertEquals(3,vars.inv[0].sum_i);
      }

    /**
     * One press over three ticks hits once, for 4.
     */
    @Test public void a_sword_hits_a_mob_once_a_press()throws Exception{
      hand(0,147,60);
      mobs.create_mob(1,101*16,62*16);
      M.pressed=M.K_FIRE;
      Host.ticks(3);
      assertEquals(10-4,vars.mob[0].m_hp);
      }

    /**
     * The far drop comes to rest with its bottom on row 64. The near one joins slot 5 (10+3). With
     * every slot full, a new drop stays whole.
     */
    @Test public void drops_fall_and_are_picked_up_into_a_stack()throws Exception{
      console.drp_phy=-1;
      console.s_get_drp=-1;
      hand(5,4,10);
      vars.createdrop(4,3,110*16,40*16);
      vars.createdrop(4,3,100*16,40*16);
      Host.ticks(40);
      assertEquals(64*16-8,vars.drop[0].y_d);
      assertEquals(3,vars.drop[0].sum_d);
      assertEquals(0,vars.drop[1].sum_d);
      assertEquals(13,vars.inv[5].sum_i);
      for(int i=0;i<=35;i++) hand(i,9,64);
      vars.createdrop(4,3,100*16,40*16);
      Host.ticks(40);
      assertEquals(3,vars.drop[1].sum_d);
      }

    /**
     * Recipe 0 turns one 9 into four 4. Recipe 5 needs cell 29 under the cursor at (101,63).
     */
    @Test public void crafting_planks_and_a_tool_that_needs_a_table()throws Exception{
      hand(0,9,1);
      assertEquals(-1,M.can_craft(0));
      M.craft(0);
      assertEquals(0,M.count(9));
      assertEquals(4,M.count(4));
      hand(0,127,2);
      hand(1,4,3);
      assertEquals(0,M.can_craft(5));
      maps.map[101][63]=29;
      assertEquals(-1,M.can_craft(5));
      M.craft(5);
      assertEquals(60,M.count(131));
      assertEquals(0,M.count(4)+M.count(127));
      }
}
