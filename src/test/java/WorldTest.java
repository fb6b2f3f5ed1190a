/*
 * Checks world generation and explosions: one seed always gives the same world, the spawn rule
 * holds, and boom clears, hurts and chains.
 */
import static org.junit.Assert.*;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorldTest
  {
    @BeforeClass public static void host()throws Exception{ Host.start(); }

    /**
     * Each column is cloned because genworld refills the same arrays.
     */
    static int[][] gen(int seed)throws Exception{
      randoms.srand(seed);
      worldgen.genworld();
      int [][]m=new int[256][];
      for(int x=0;x<=255;x++) m[x]=(int[])maps.map[x].clone();
      return m;
      }

    @Test public void one_seed_gives_one_world()throws Exception{
      int [][]a=gen(12345);
      int [][]b=gen(12345);
      for(int x=0;x<=255;x++) assertArrayEquals(a[x],b[x]);
      for(int x=0;x<=255;x++) assertEquals(6,maps.map[x][127]);
      assertFalse(java.util.Arrays.deepEquals(a,gen(777)));
      }

    @Test public void spawn_is_two_cells_above_the_first_solid_cell()throws Exception{
      gen(99);
      int x=worldgen.get_spawn_x(),y=worldgen.get_spawn_y();
      assertEquals(127,x);
      assertNotEquals(0,maps.map[x][y+2]);
      for(int j=0;j<y+2;j++) assertEquals(0,maps.map[x][j]);
      }

    @Test public void boom_clears_hurts_and_chains()throws Exception{
      Host.flat();
      // Seeding makes the blast's random parts repeat.
      M.RNG.setSeed(1);
      maps.map[102][66]=27;
      vars.x=104*16;
      vars.y=62*16;
      testmodule.boom(4,100,104,66);
      // The 5 by 5 cells around (104,66) are cleared, and the player, standing near the blast,
      // loses hp.
      for(int x=102;x<=106;x++) for(int y=64;y<=68;y++) assertEquals(0,maps.map[x][y]);
      assertTrue(vars.hp<20);
      // the TNT at (102,66) went off too and cleared past the first blast's reach
      assertEquals(0,maps.map[99][66]);
      // Column 110 lies beyond both blasts and stays stone.
      assertEquals(3,maps.map[110][66]);
      // rays that leave the world at its edge break nothing there and throw nothing
      testmodule.boom(4,100,1,66);
      assertEquals(0,maps.map[0][66]);
      }
}
