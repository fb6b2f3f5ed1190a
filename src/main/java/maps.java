/**
 * Keeps a 256 by 128 grid of block ids, a matching grid of per-block info and one value per
 * column. Reads outside x 0 to 255 or y 0 to 127 return 0 and writes there are dropped, so callers
 * can probe past the edges without checks.
 */
public class maps
  {
    public static int [][]map=new int[256][128];   // block ids
    public static int [][]i_map=new int[256][128]; // block info (chest slot, spawner mob)
    public static int []biom_map=new int[256];
    public static int []back_map=new int[256];     // top of the background, per column

    public static int
    getmap(int x,int y)throws Exception{
      if(x<0|x>255|y<0|y>127) return 0;
      return map[x][y];
      }
    public static int
    getmapinfo(int x,int y)throws Exception{
      if(x<0|x>255|y<0|y>127) return 0;
      return i_map[x][y];
      }
    public static void
    setmap(int id,int x,int y)throws Exception{
      if(x<0|x>255|y<0|y>127) return;
      map[x][y]=id;
      }
    public static void
    setmapinfo(int v,int x,int y)throws Exception{
      if(x<0|x>255|y<0|y>127) return;
      i_map[x][y]=v;
      }
}
