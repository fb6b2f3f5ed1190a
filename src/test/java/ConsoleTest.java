/*
 * Tests the console parser by setting con_com and calling call_comand on the flat world. The tests
 * cover switch values, clamping, bad lines, cheat gating by code 666, table overrides and their
 * reset, and the start-up script's temporary access.
 */
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class ConsoleTest
  {
    @Before public void world()throws Exception{ Host.flat(); }

    static void run(String line)throws Exception{
      console.con_com=line;
      console.call_comand();
      }

    /**
     * An argument of 1 turns a switch on as -1 and 0 turns it off; MAX_FPS keeps its number.
     */
    @Test public void switches_read_their_last_argument()throws Exception{
      run("WEATHER 1");
      assertEquals(-1,console.weather);
      run("ai_upd 1");
      assertEquals(-1,console.ai_upd);
      run("WEATHER 0");
      assertEquals(0,console.weather);
      run("MAX_FPS 30");
      assertEquals(30,console.s_max_fps);
      }

    /**
     * The quality is held to 0..100: 150 becomes 100 and -5 becomes 0.
     */
    @Test public void jpeg_quality_is_clamped()throws Exception{
      run("JPEG_Q 150");
      assertEquals(100,console.s_jpeg_quality);
      run("JPEG_Q -5");
      assertEquals(0,console.s_jpeg_quality);
      }

    /**
     * BL_UPD first sets a visible value, so the test can show that the empty, unknown and
     * argument-less lines leave it and hp unchanged.
     */
    @Test public void empty_unknown_and_bare_commands_change_nothing()throws Exception{
      run("BL_UPD 1");
      run("");
      run("FOO 1");
      run("PL_HP");
      assertEquals(-1,console.bl_upd);
      assertEquals(20,vars.hp);
      }

    /**
     * Entering 666 again locks cheats, and after 666 then 1 they are locked as well, so hp stays
     * 5.
     */
    @Test public void cheats_need_the_code_and_a_second_code_gates_again()throws Exception{
      run("PL_HP 5");
      assertEquals(20,vars.hp);
      run("I_AM_CHEATER 666");
      run("PL_HP 5");
      assertEquals(5,vars.hp);
      run("PL_TP 100 200");
      assertEquals(100,vars.x);
      assertEquals(200,vars.y);
      run("I_AM_CHEATER 666");
      run("PL_HP 9");
      assertEquals(5,vars.hp);
      run("I_AM_CHEATER 666");
      run("I_AM_CHEATER 1");
      run("PL_HP 9");
      assertEquals(5,vars.hp);
      }

    /**
     * Arguments are field, id, value, as the getters show; X_RESET restores all three.
     */
    @Test public void tables_change_and_reset()throws Exception{
      run("I_AM_CHEATER 666");
      run("X_ITEM 2 4 16");
      run("X_BLOCK 1 3 500");
      run("X_TOOLS 3 131 9");
      assertEquals(16,items.get_item(2,4));
      assertEquals(500,items.get_block(1,3));
      assertEquals(9,items.get_tool(3,131));
      run("X_RESET");
      assertEquals(64,items.get_item(2,4));
      assertEquals(90,items.get_block(1,3));
      assertEquals(2,items.get_tool(3,131));
      }

    /**
     * On the flat world the first solid row is 64, so SPAWN puts the player at row 62.
     */
    @Test public void kill_mobs_and_spawn()throws Exception{
      run("I_AM_CHEATER 666");
      mobs.create_mob(1,1600,900);
      run("KILL_MOBS");
      assertEquals(0,vars.mob[0].m_type);
      run("SPAWN");
      assertEquals(worldgen.get_spawn_x()*16+4,vars.x);
      assertEquals(62*16,vars.y);
      }

    /**
     * Access lasts only while the script runs, so a later console FLY 0 is refused and fly stays
     * -1.
     */
    @Test public void autoexec_runs_to_end_with_access_then_drops_it()throws Exception{
      console.autoexec("/test_autoexec.cfg");
      assertEquals(-1,vars.fly);
      assertEquals(7,vars.hp);
      assertEquals(1,vars.gamemode);
      assertEquals(0,console.autoexec_acces);
      run("FLY 0");
      assertEquals(-1,vars.fly);
      }
}
