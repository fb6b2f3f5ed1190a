/*
 * Checks player movement through M.tick on the flat world, starting at (100,62) on ground row 64:
 * falling, walls, jumping, flying, water, world edges and the frame limit.
 */
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class PlayerTest
  {
    @Before public void world()throws Exception{ Host.flat(); }

    /**
     * From row 40 the player comes to rest on the ground with vely 0.
     */
    @Test public void falls_onto_the_ground_and_stops()throws Exception{
      vars.y=40*16;
      Host.ticks(40);
      assertEquals(62*16,vars.y);
      assertEquals(0,vars.vely);
      }

    /**
     * Because step undoes whole moves, the player ends up less than velx short of the wall at
     * column 105.
     */
    @Test public void walks_until_a_wall_stops_it()throws Exception{
      Host.fill(3,105,60,105,63);
      M.keys=M.K_RIGHT;
      Host.ticks(100);
      assertEquals(1,vars.posi);
      assertTrue(vars.x+8<=105*16&vars.x+8>105*16-vars.velx);
      M.keys=M.K_LEFT;
      Host.ticks(1);
      assertEquals(0,vars.posi);
      }

    /**
     * The second tap comes while airborne, so there is no second jump. The peak is at least 16 and
     * under 32 pixels up.
     */
    @Test public void jumps_one_block_high_when_standing_only()throws Exception{
      M.pressed=M.K_UP;
      int top=vars.y;
      for(int i=0;i<30;i++){
        Host.ticks(1);
        top=Math.min(top,vars.y);
        if(i==3) M.pressed=M.K_UP; // in the air: no second jump
        }
      assertTrue(62*16-top>=16&62*16-top<32);
      assertEquals(62*16,vars.y);
      }

    /**
     * Flying moves exactly velx a tick and holds still once released.
     */
    @Test public void flies_up_and_does_not_fall()throws Exception{
      vars.fly=-1;
      M.keys=M.K_UP;
      Host.ticks(10);
      assertEquals(62*16-10*vars.velx,vars.y);
      M.keys=0;
      Host.ticks(10);
      assertEquals(62*16-10*vars.velx,vars.y);
      }

    @Test public void sinks_slowly_in_water()throws Exception{
      Host.fill(50,90,64,110,100);
      vars.y=66*16;
      for(int i=0;i<20;i++){
        int y=vars.y;
        Host.ticks(1);
        assertTrue(vars.y>y&vars.y-y<=4);
        }
      }

    /**
     * Flying removes gravity, so the clamps alone decide the position and camera at both corners.
     */
    @Test public void the_camera_stays_inside_the_world()throws Exception{
      vars.x=0;
      vars.y=0;
      vars.fly=-1;
      Host.ticks(1);
      assertEquals(0,vars.camx);
      assertEquals(0,vars.camy);
      vars.x=4095;
      vars.y=2047;
      Host.ticks(1);
      assertEquals(4096-8,vars.x);
      assertEquals(4096-M.W,vars.camx);
      assertEquals(2048-M.H,vars.camy);
      }

    /**
     * The first tick stamps last_tick; the next five wait about 100 ms each.
     */
    @Test public void max_fps_holds_the_loop_back()throws Exception{
      console.con_com="MAX_FPS 10";
      console.call_comand();
      M.tick();
      long t=System.currentTimeMillis();
      Host.ticks(5);
      assertTrue(System.currentTimeMillis()-t>=400);
      }
}
