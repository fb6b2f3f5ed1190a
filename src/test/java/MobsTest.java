/*
 * Checks mobs through M.tick with ai_upd on: landing, jumping a wall, sinking in cell 50, contact
 * damage, a type 5 mob going off, freezing with AI off, spawner cells and rain.
 */
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class MobsTest
  {
    @Before public void world()throws Exception{
      Host.flat();
      console.ai_upd=-1;
      }

    /**
     * The mob lands with its top at row 62, with m_jmp set to -1 by mob_phy on landing.
     */
    @Test public void a_spawned_zombie_falls_and_stands()throws Exception{
      mobs.create_mob(1,120*16,40*16);
      Host.ticks(60);
      assertEquals(62*16,vars.mob[0].m_y);
      assertEquals(0,vars.mob[0].m_vely);
      assertEquals(-1,vars.mob[0].m_jmp);
      }

    /**
     * A one-cell wall at column 104 stands between the mob and the player at column 100.
     */
    @Test public void a_zombie_jumps_a_wall()throws Exception{
      maps.map[104][63]=3;
      mobs.create_mob(1,106*16,62*16);
      Host.ticks(100);
      assertTrue(vars.mob[0].m_x<104*16);
      }

    /**
     * Each tick the mob moves down by 1 to 4 pixels.
     */
    @Test public void a_mob_sinks_slowly_in_water()throws Exception{
      Host.fill(50,115,64,125,100);
      mobs.create_mob(2,118*16,66*16);
      for(int i=0;i<20;i++){
        int y=vars.mob[0].m_y;
        Host.ticks(1);
        assertTrue(vars.mob[0].m_y>y&vars.mob[0].m_y-y<=4);
        }
      }

    @Test public void a_zombie_next_to_the_player_hurts_it()throws Exception{
      mobs.create_mob(1,100*16+4,62*16);
      Host.ticks(31);
      assertEquals(20-3,vars.hp);
      }

    @Test public void a_creeper_next_to_the_player_explodes()throws Exception{
      mobs.create_mob(5,101*16,62*16+6);
      Host.ticks(60);
      assertEquals(0,vars.mob[0].m_type);
      assertTrue(vars.hp<20);
      assertEquals(0,maps.map[101][64]);
      }

    @Test public void ai_off_freezes_the_mobs()throws Exception{
      console.ai_upd=0;
      mobs.create_mob(1,101*16,40*16);
      Host.ticks(10);
      assertEquals(40*16,vars.mob[0].m_y);
      assertEquals(101*16,vars.mob[0].m_x);
      }

    /**
     * With AI off, the new mob stays where bl_upd put it: column 102, two rows above 63. The loop
     * stops at the first mob or after 50000 ticks.
     */
    @Test public void a_spawner_block_spawns_its_mob()throws Exception{
      console.ai_upd=0;
      console.bl_upd=-1;
      maps.map[102][63]=76;
      maps.i_map[102][63]=1;
      for(int i=0;i<50000&vars.mob[0].m_type==0;i++) M.tick();
      assertEquals(1,vars.mob[0].m_type);
      assertEquals(102*16,vars.mob[0].m_x);
      assertEquals(61*16,vars.mob[0].m_y);
      }

    /**
     * The first tick fills slot 0. After weather stops, live drops are all above row 64, and 200
     * more ticks clear them.
     */
    @Test public void rain_falls_and_stops_on_the_ground()throws Exception{
      console.weather=-1;
      console.particle_upd=-1;
      Host.ticks(1);
      assertEquals(1,vars.particles[0].typ_p);
      Host.ticks(200);
      console.weather=0;
      int live=0;
      for(int i=0;i<=255;i++) if(vars.particles[i].typ_p!=0){
        live++;
        assertTrue(vars.particles[i].y_p<64*16);
        }
      assertTrue(live>0);
      Host.ticks(200);
      for(int i=0;i<=255;i++) assertEquals(0,vars.particles[i].typ_p);
      }
}
