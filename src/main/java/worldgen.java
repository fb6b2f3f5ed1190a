/**
 * Builds a 256-column by 128-row tile world in the shared maps.map grid, where larger row numbers
 * lie deeper. genworld is the entry point, and its order matters because later passes read what
 * earlier ones wrote. It lays down per-column terrain and biomes, seeds ore into the id-3 fill,
 * and carves caves, mine shafts and treasure rooms. It then fills low ground with genwater and
 * places decorations last. Shape helpers write fixed tile patterns through maps.setmap, the two
 * chest builders fill vars.chest slots, drawmap renders the grid one pixel per cell, and the spawn
 * getters read the finished map.
 */
public class worldgen
{
/**
 * Gives -1, 0 or +1 when rnd(3) returns 0..2; used as a random-walk step and as a vertical jitter
 * for mine segments.
 */
public static int rnd_min() throws Exception
   {
       return randoms.rnd(3)-1;
   }


/**
 * Paints each cell as a 1x1 rectangle at pixel (column,row), white for empty (0) and black for any
 * other id, then forces a repaint and sleeps 1 ms.
 */
public static void drawmap() throws Exception
{ int i=0;
  int j=0;
  boolean show=true;

  for(i=0;255>=i;i++)
      for(j=0;127 >=j;j++)
      { if(maps.map[i][j]==0) show=false; else show=true;
      if(show==true) M.G.setColor(0,0,0);
      else M.G.setColor(255,255,255);
      M.G.fillRect(i,j,1,1);
      }

   M.T.repaint();
   M.T.serviceRepaints();
   Thread.sleep(1);
}


/**
 * Carves a cave into a 64x64 window whose top-left map corner is (px,py). A local grid starts at
 * -1 everywhere, and a random walk from (31,31) marks each visited cell 0, so the cave is one
 * wandering path.
 */
public static void gencave(int px,int py) throws Exception
{ int i=0;
  int j=0;
  int width=64;
  int height=64;
  int xdir=0;
  int ydir=0;
  boolean pr=false;
  int cave[][]=new int[width][height];
  int randomx=0;
  int randomy=0;

  // init

  for(i=0;(width-1)>=i;i++)
   for(j=0;(height-1)>=j;j++)
        { cave[i][j]=-1;
        }

  randomx=(width/2)-1;
  randomy=(height/2)-1;

  // random walk from the centre until it leaves the area
  while(randomx>=0 & randomx<=width-1 & randomy>=0 & randomy<=height-1)
   { xdir=rnd_min();
     ydir=rnd_min();

     randomx+=xdir;
     randomy+=ydir;

     // check borders

     pr=randomx>=0;
     pr=pr&randomx<=width-1;
     pr=pr&randomy>=0;
     pr=pr & randomy<=height-1;

     // An out-of-range step is never marked; the while test then fails and the walk ends.
     if(pr==false) continue;

     cave[randomx][randomy]=0;

    }

  // tostien täysin erillään olevat pisteet

  for(i=1;(width-2)>=i;i++)
   for(j=1;(height-2)>=j;j++)
    { pr=true;
      // A still-unvisited cell whose left and right neighbours are both carved is carved too, e.g.
      // a row reading 0,-1,0 becomes 0,0,0; because i rises, a cell filled here can act as the
      // left neighbour of the next one.
      pr=pr & cave[i][j]==-1;
      pr=pr & cave[i-1][j]==0;
      pr=pr & cave[i+1][j]==0;
      if(pr==false) continue;
      cave[i][j]=0;
     }

  // luo luola

  for(i=0;(width-1)>=i;i++)
      for(j=0;(height-1)>=j;j++)
       { pr=cave[i][j]==0;
         if(pr==false) continue;
         // Only carved cells are written, as tile 0; cells the walk never reached keep whatever
         // the map already holds.
         maps.setmap(0,px+i,py+j);
        }


}


 /**
  * Draws a tree upward from base (x,y): a trunk of id 75 in rows y..y-2, and id-21 foliage as a
  * centre column in rows y-3..y-5 plus side cells at x-1 and x+1 in rows y-3 and y-4.
  */
 public static void genwood1(int x,int y) throws Exception
 {

 maps.setmap(75,x,y);   // puun runko
 maps.setmap(75,x,y-1);
 maps.setmap(75,x,y-2);

 maps.setmap(21,x,y-3); // lehdet
 maps.setmap(21,x,y-4);
 maps.setmap(21,x,y-5);

 maps.setmap(21,x-1,y-3);
 maps.setmap(21,x-1,y-4);

 maps.setmap(21,x+1,y-3);
 maps.setmap(21,x+1,y-4);

 }

  /**
   * Same shape as genwood1, with trunk id 84.
   */
  public static void genwood2(int x,int y) throws Exception
 {

 maps.setmap(84,x,y);   // puun runko
 maps.setmap(84,x,y-1);
 maps.setmap(84,x,y-2);

 maps.setmap(21,x,y-3); // lehdet
 maps.setmap(21,x,y-4);
 maps.setmap(21,x,y-5);

 maps.setmap(21,x-1,y-3);
 maps.setmap(21,x-1,y-4);

 maps.setmap(21,x+1,y-3);
 maps.setmap(21,x+1,y-4);

 }

   /**
    * Trunk id 86 runs in column x from row y up to y-3, with id-87 foliage in tiers: five wide at
    * y-1, the two side cells at y-2, three wide at y-4 and a single tip at y-5.
    */
   public static void genwood3(int x,int y) throws Exception
 {

 maps.setmap(87,x,y-5);
 maps.setmap(87,x-1,y-4);
 maps.setmap(87,x,y-4);
 maps.setmap(87,x+1,y-4);

 maps.setmap(86,x,y-3);// puun runko
 maps.setmap(87,x-1,y-2);
 maps.setmap(86,x,y-2);
 maps.setmap(87,x+1,y-2);

 maps.setmap(87,x-2,y-1);
 maps.setmap(87,x-1,y-1);
 maps.setmap(86,x,y-1);
 maps.setmap(87,x+1,y-1);
 maps.setmap(87,x+2,y-1);

 maps.setmap(86,x,y);
 }

 /**
  * An id-88 cap, three wide at y-4 and five wide at y-3 and y-2, sits on a two-cell id-89 stem at
  * y-1 and y.
  */
 public static void genfungus1(int x,int y) throws Exception
 {
   maps.setmap(88,x-1,y-4);
   maps.setmap(88,x,y-4);
   maps.setmap(88,x+1,y-4);

   maps.setmap(88,x-2,y-3);
   maps.setmap(88,x-1,y-3);
   maps.setmap(88,x,y-3);
   maps.setmap(88,x+1,y-3);
   maps.setmap(88,x+2,y-3);

   maps.setmap(88,x-2,y-2);
   maps.setmap(88,x-1,y-2);
   maps.setmap(88,x,y-2);
   maps.setmap(88,x+1,y-2);
   maps.setmap(88,x+2,y-2);

   maps.setmap(89,x,y-1);
   maps.setmap(89,x,y);
 }

 /**
  * A flat, five-wide id-90 top at y-4 sits over a four-cell id-91 stem from y-3 down to y.
  */
 public static void genfungus2(int x,int y) throws Exception
 {
   maps.setmap(90,x-2,y-4);
   maps.setmap(90,x-1,y-4);
   maps.setmap(90,x,y-4);
   maps.setmap(90,x+1,y-4);
   maps.setmap(90,x+2,y-4);

   maps.setmap(91,x,y-3);
   maps.setmap(91,x,y-2);
   maps.setmap(91,x,y-1);
   maps.setmap(91,x,y);
 }



 /**
  * Vertical column of id 30 from y up to y-2; gencane below draws the same shape with id 65.
  */
 public static void gencactus(int x,int y) throws Exception
 {
  maps.setmap(30,x,y);
  maps.setmap(30,x,y-1);
  maps.setmap(30,x,y-2);
 }

 public static void gencane(int x,int y) throws Exception
 {
   maps.setmap(65,x,y);
   maps.setmap(65,x,y-1);
   maps.setmap(65,x,y-2);
 }

  /**
   * Places chest tile 28 at (x,y) and fills random slots of its vars.chest entry, indexed by the
   * value getmapinfo returns for that cell. A nonzero result from createchest ends the method
   * before any tile is written.
   */
  public static void treasurechest(int x,int y) throws Exception
 { int p=0;
   int sp=0;
   int i=0;

   if(vars.createchest(x,y)!=0) return;

   System.out.println("Treasure Chest");

   maps.setmap(28,x,y);
   sp=maps.getmapinfo(x,y);

   // The bound rnd(8) is drawn again on every test, so the loop stops the first time a fresh draw
   // falls below i; if the first draw is 0 no slot is filled.
   for(i=1;randoms.rnd(8)>=i;i++)
   { p=randoms.rnd(26);
     // Each branch compares two independent draws, so it fires only when they happen to match.
     // Later branches are tried only after earlier ones fail, and if all fail the slot is left
     // unchanged.
     if((randoms.rnd(22)==randoms.rnd(22)))
      { vars.chest[sp][p].item_i=161;
        vars.chest[sp][p].sum_i=randoms.rnd(4)+1;
      }
     else if((randoms.rnd(11)==randoms.rnd(11)))
      { vars.chest[sp][p].item_i=164;
        vars.chest[sp][p].sum_i=randoms.rnd(4)+1;
      }
      else if((randoms.rnd(11)==randoms.rnd(11)))
      { vars.chest[sp][p].item_i=183;
        vars.chest[sp][p].sum_i=randoms.rnd(4)+1;
      }
      else if((randoms.rnd(11)==randoms.rnd(11)))
      { vars.chest[sp][p].item_i=167;
        vars.chest[sp][p].sum_i=randoms.rnd(4)+1;
      }
      else if((randoms.rnd(11)==randoms.rnd(11)))
      { vars.chest[sp][p].item_i=171;
        vars.chest[sp][p].sum_i=1;
      }
   }
 }




 /**
  * Builds a 7x7 room with top-left corner (px,py). It clears the room, outlines it with id 12, and
  * sets tile 76 with info value 1 at the bottom interior centre. Each of the two bottom interior
  * corners then gets a chest on its own rnd(2)==1 roll.
  */
 public static void genteasures(int px,int py) throws Exception
 { int i=0;
   int j=0;



  // clear area
  for(i=0;6>=i;i++)
   for(j=0;6>=j;j++)
   maps.setmap(0,px+i,py+j);

   // perimeter
  for(i=0;6>=i;i++)
   { maps.setmap(12,px+i,py);
     maps.setmap(12,px+i,py+6);
     maps.setmap(12,px,py+i);
     maps.setmap(12,px+6,py+i);
   }

   maps.setmap(76,px+3,py+5);
   maps.setmapinfo(1,px+3,py+5);

   if(randoms.rnd(2)==1) treasurechest(px+1,py+5);
   if(randoms.rnd(2)==1) treasurechest(px+5,py+5);

 }

 /**
  * Scans the inclusive (sx+1) by (sy+1) block from (px,py) and turns id-3 cells into id, each only
  * when rnd(rarity+1) returns 1; other ids are never touched.
  */
 public static void genore(int id,int rarity,int px,int py,int sx,int sy) throws Exception
 { int i=0;
   int j=0;

   for(i=0;sx>=i;i++)
   { for(j=0;sy>=j;j++)
       { if(maps.getmap(px+i,py+j)!=3) continue;
         if((randoms.rnd(rarity+1)-1!=0)) continue;
          maps.setmap(id,px+i,py+j);
       }
   }

 }

 /**
  * Runs seven passes, each over all columns and its own band of rows. When the first rnd_pr roll
  * returns 1, every id-3 cell in a block at (i,j) is replaced by what rnd_pr returns for that
  * cell's current id. The block is 3x3, except in the last two passes, where its size is random.
  */
 public static void genallores() throws Exception
 { int i=0;
   int j=0;
   int k=0;
   int m=0;


   for(i=0;255>=i;i++)
    for(j=111;127>=j;j++)
          {

        // This first pass goes through getmap/setmap instead of indexing maps.map directly, and so
        // has no explicit bounds guard.
        if(randoms.rnd_pr(1,1,0)!=1) continue;
        for(k=0;2>=k;k++)
         for(m=0;2>=m;m++)
          { if(maps.getmap(i+k,j+m)!=3) continue;
        maps.setmap(randoms.rnd_pr(10,19,maps.getmap(i+k,j+m)),i+k,j+m);
        }
        // After a hit, raising i inside the row loop shifts the column for the remaining rows of
        // this scan and makes the outer loop resume three columns further on.
        i=i+3;
          }

  for(i=0;255>=i;i++)
    for(j=95;127>=j;j++)
          {

        if(randoms.rnd_pr(3,1,0)!=1) continue;
        for(k=0;2>=k;k++)
         for(m=0;2>=m;m++)
          { if(i+k>=255 | j+m>=126) continue;
            if(maps.map[i+k][j+m]!=3) continue;
            maps.map[i+k][j+m]=randoms.rnd_pr(20,16,maps.map[i+k][j+m]);
           }
        i=i+3;
          }

   for(i=0;255>=i;i++)
    for(j=107;127>=j;j++)
          {

        if(randoms.rnd_pr(2,1,0)!=1) continue;
        for(k=0;2>=k;k++)
         for(m=0;2>=m;m++)
          {  if(i+k>=255 | j+m>=126) continue;
          if(maps.map[i+k][j+m]!=3) continue;
               maps.map[i+k][j+m]=randoms.rnd_pr(40,54,maps.map[i+k][j+m]);
        }
        i=i+3;
          }

    for(i=0;255>=i;i++)
    for(j=107;127>=j;j++)
          {

        if(randoms.rnd_pr(2,1,0)!=1) continue;
        for(k=0;2>=k;k++)
         for(m=0;2>=m;m++)
          { if(i+k>=255 | j+m>=126) continue;
          if(maps.map[i+k][j+m]!=3) continue;
           maps.map[i+k][j+m]=randoms.rnd_pr(40,20,maps.map[i+k][j+m]);
        }
        i=i+3;
          }

         for(i=0;255>=i;i++)
    for(j=63;127>=j;j++)
          {

        if(randoms.rnd_pr(4,1,0)!=1) continue;
        for(k=0;2>=k;k++)
         for(m=0;2>=m;m++)
          {  if(i+k>=255 | j+m>=126) continue;
          if(maps.map[i+k][j+m]!=3) continue;
            maps.map[i+k][j+m]=randoms.rnd_pr(40,17,maps.map[i+k][j+m]) ;
        }
        i=i+3;
          }

          for(i=0;255>=i;i++)
    for(j=0;127>=j;j++)
          {

        if(randoms.rnd_pr(6,1,0)!=1) continue;
        for(k=0;2>=k;k++)
         for(m=0;2>=m;m++)
          {  if(i+k>=255 | j+m>=126) continue;
          if(maps.map[i+k][j+m]!=3) continue;
          maps.map[i+k][j+m]=randoms.rnd_pr(50,18,maps.map[i+k][j+m]);
        }
        i=i+3;
          }

   for(i=0;255>=i;i++)
    for(j=63;126>=j;j++)
          {

        if(randoms.rnd_pr(2,1,0)!=1) continue;
        // The bounds rnd(5) are redrawn on each test, so block width and height vary between
        // clusters and even between rows of one cluster.
        for(k=0;randoms.rnd(5)>=k;k++)
         for(m=0;randoms.rnd(5)>=m;m++)
          { if(i+k>=255 | j+m>=126) continue;
          if(maps.map[i+k][j+m]!=3) continue;
            maps.map[i+k][j+m]=randoms.rnd_pr(90,8,maps.map[i+k][j+m]) ;
        }
        i=i+3;
          }

        for(i=0;255>=i;i++)
    for(j=63;127>=j;j++)
          {

        if(randoms.rnd_pr(1,1,0)!=1) continue;
        for(k=0;randoms.rnd(5)>=k;k++)
         for(m=0;randoms.rnd(5)>=m;m++)
          {  if(i+k>=255 | j+m>=126) continue;
          if(maps.map[i+k][j+m]!=3) continue;
             maps.map[i+k][j+m]=randoms.rnd_pr(90,1,maps.map[i+k][j+m]);
        }
        i=i+3;
          }
          }




 /**
  * Decorates the empty cell above a biome-0 surface. t=rnd(30) picks a single tile for 0..4, a
  * genwood1 or genwood2 tree for 5 or 6, and nothing for 7. For 8 or more it places a cane only if
  * a diagonal neighbour one row down is 50, the id genwater writes into empty cells from row 63
  * down.
  */
 public static void dec_0(int px,int py) throws Exception
 {
  int t=0;
  boolean pr=false;

  t=randoms.rnd(30);

  if(t==0)
  maps.setmap(22,px,py);
  else if(t==1)
  maps.setmap(23,px,py);
  else if(t==2)
  maps.setmap(24,px,py);
  else if(t==3)
  maps.setmap(25,px,py);
  else if(t==4)
  maps.setmap(57,px,py);
  else if(t==5)
  genwood1(px,py);
  else if(t==6)
  genwood2(px,py);
  else if(t>7)
  { pr=false;
    pr=pr|maps.getmap(px-1,py+1)==50;
    pr=pr|maps.getmap(px+1,py+1)==50;
    if(pr==true) gencane(px,py);
  }


 }


 /**
  * Biome-1 version: t=rnd(25) gives tile 58 for 0, a cactus for 1 and nothing for 2; for any
  * larger t it places a cane beside id 50.
  */
 public static void dec_1(int px,int py) throws Exception
 {
  int t=0;
   boolean pr=false;

  t=randoms.rnd(25);

  if(t==0)
   maps.setmap(58,px,py);
   else if(t==1)
   gencactus(px,py);
   else if(t>2)
   { pr=false;
    pr=pr|maps.getmap(px-1,py+1)==50;
    pr=pr|maps.getmap(px+1,py+1)==50;
    if(pr==true) gencane(px,py);
   }
 }

  /**
   * Biome-2 version: only t values 0..4 of rnd(30) place anything, either one of two tiles or one
   * of three trees.
   */
  public static void dec_2(int px,int py) throws Exception
 {
  int t=0;

  t=randoms.rnd(30);


  if(t==0)
  maps.setmap(22,px,py);
  else if(t==1)
  maps.setmap(23,px,py);
  else if(t==2)
  genwood1(px,py);
  else if(t==3)
  genwood2(px,py);
  else if(t==4)
  genwood3(px,py);


 }

  /**
   * Biome-3 version: only t values 1..4 of rnd(20) place anything, either one of two tiles or one
   * of two fungus shapes; 0 and values above 4 leave the cell empty.
   */
  public static void dec_3(int px,int py) throws Exception
 {
  int t=0;

  t=randoms.rnd(20);


  if(t==1)
  maps.setmap(24,px,py);
  else if(t==2)
  maps.setmap(25,px,py);
  else if(t==3)
  genfungus1(px,py);
  else if(t==4)
  genfungus2(px,py);

 }


 /**
  * Decorates each column at most once. It finds the topmost nonzero cell and checks that it is the
  * surface id genworld writes for the column's biome (2, 7, 48 or 74 for biomes 0..3) with an
  * empty cell above. Only then does it call the matching dec_ method on that cell above.
  */
 public static void decorator() throws Exception
 { int i=0;
   int j=0;
   boolean pr=false;
   for(i=0;255>=i;i++)
    for(j=0;127>=j;j++)
    {pr=maps.map[i][j]!=0;
     if(pr==true)
      {
         if(maps.biom_map[i]==0)
         {  pr=maps.map[i][j]==2;
            pr=pr&maps.map[i][j-1]==0;
            // This break, like the one after the chain, leaves the row loop, so a column whose top
            // cell fails the test gets no decoration.
            if(pr==false) break;
            dec_0(i,j-1);
         }
         else if(maps.biom_map[i]==1)
         {  pr=maps.map[i][j]==7;
            pr=pr&maps.map[i][j-1]==0;
            if(pr==false) break;
            dec_1(i,j-1);
         }
         else if(maps.biom_map[i]==2)
         {  pr=maps.map[i][j]==48;
            pr=pr&maps.map[i][j-1]==0;
            if(pr==false) break;
            dec_2(i,j-1);
         }
         else if(maps.biom_map[i]==3)
         {  pr=maps.map[i][j]==74;
            pr=pr&maps.map[i][j-1]==0;
            if(pr==false) break;
            dec_3(i,j-1);
         }
      break;
      }
    }

 }

  /**
   * Walks each column from the top until its first solid cell and fills empty cells from row 63
   * down with 50. A surface found below row 63 is then changed. In biomes 0, 2 and 3 it becomes a
   * downward run of 64 or tile 1; biome 1's tile 7 gets only the run of 64 and is otherwise kept.
   */
  public static void genwater() throws Exception
  { int i=0;
    int j=0;
    int k=0;
    boolean pr=false;
    boolean alt=false; // switched at random while scanning


    for(i=0;255>=i;i++)
     for(j=0;127>=j;j++)
     { if(randoms.rnd(5)==randoms.rnd(6))
        alt=!alt;
        if(j>63)
         {  pr=maps.map[i][j]==2;
            pr=pr|maps.map[i][j]==48;
            pr=pr|maps.map[i][j]==74;
          if(pr==true)
          {  if(alt==true)
             {    for(k=0;randoms.rnd(4)>=k;k++)
                  {
                   maps.map[i][j+k]=64;
                  }

             }
             else
               maps.map[i][j]=1;
             break;
          } else
           {
              pr=maps.map[i][j]==7;
              if(pr==true)
              {  if(alt==true)
                 { for(k=0;randoms.rnd(4)>=k;k++)
                  {
                   maps.map[i][j+k]=64;
                  }
                  }
                  break;

              }
           }

         }
          // Any other solid cell ends the column, so air carved underground below the surface is
          // never reached here.
          if(maps.map[i][j]!=0) break;
          // E.g. a column with its surface at row 70 gets 50 in rows 63..69 and its surface
          // replaced, while one with its surface at row 60 is left alone.
          if(j>=63 & maps.map[i][j]==0) maps.map[i][j]=50;
     }



  }


  /**
   * Works like treasurechest, but its pass bound rnd(6)+4 is redrawn each test, and each pass
   * makes two rolls, one cascade into slot p and one into slot p+1. Item 133 gets its count from
   * items.get_tool(1,133).
   */
  public static void minechest(int px,int py) throws Exception
 { int p=0;
   int sp=0;
   int i=0;

   if(vars.createchest(px,py)!=0) return;

   maps.setmap(28,px,py);
   sp=maps.getmapinfo(px,py);

   for(i=1;randoms.rnd(6)+4>=i;i++)
   { p=randoms.rnd(26);
     if((randoms.rnd(75)==randoms.rnd(75)))
      { vars.chest[sp][p].item_i=133; // pikkelversi
        vars.chest[sp][p].sum_i=items.get_tool(1,133);
      }
     else if((randoms.rnd(25)==randoms.rnd(25)))
      { vars.chest[sp][p].item_i=162;
        vars.chest[sp][p].sum_i=randoms.rnd(2)+1;
      }
      else if((randoms.rnd(15)==randoms.rnd(15)))
      { vars.chest[sp][p].item_i=165;
        vars.chest[sp][p].sum_i=randoms.rnd(3)+1;
      }
      else if((randoms.rnd(15)==randoms.rnd(15)))
      { vars.chest[sp][p].item_i=166;
        vars.chest[sp][p].sum_i=randoms.rnd(6)+4;
      }

      p++; // the second roll fills the next slot (p<=25, the chest has 27)
      if((randoms.rnd(15)==randoms.rnd(15)))
      { vars.chest[sp][p].item_i=161;
        vars.chest[sp][p].sum_i=randoms.rnd(6)+4;
      }
      else if((randoms.rnd(15)==randoms.rnd(15)))
      { vars.chest[sp][p].item_i=160;
        vars.chest[sp][p].sum_i=randoms.rnd(6)+3;
      }
      else if((randoms.rnd(15)==randoms.rnd(15)))
      { vars.chest[sp][p].item_i=164;
        vars.chest[sp][p].sum_i=randoms.rnd(5)+1;
      }

   }
 }


 /**
  * Mine segment four wide and three tall at (px,py): it clears to 0, has a one-in-eight roll for
  * id 26 in the middle, then puts id 4 in row py+3 only where that cell is empty, so existing
  * ground is kept.
  */
 public static void minestruc0(int px,int py) throws Exception
 { int i=0;
   int j=0;


   //clear area
  for(i=0;3>=i;i++)
   for(j=0;2>=j;j++)
   {


    maps.setmap(0,px+i,py+j);
   }


  if(randoms.rnd(8)==0)
 maps.setmap(26,px+1,py+1); // ovi


  for(i=0;3>=i;i++)
   {
    if(maps.getmap(px+i,py+3)!=0) continue;
      maps.setmap(4,px+i,py+3); // kivi
   }



 }

 /**
  * Three-wide segment with id 4 at the top centre over two id-93 cells, optional id-59 top corners
  * each on its own roll, and the same empty-only floor at py+3.
  */
 public static void minestruc1(int px,int py) throws Exception
 { int i=0;
   int j=0;

   for(i=0;2>=i;i++)
   for(j=0;2>=j;j++)
   {
     maps.setmap(0,px+i,py+j);
   }

  if(randoms.rnd(8)==0)
  maps.setmap(59,px,py);  // seinä

  if(randoms.rnd(8)==0)
  maps.setmap(59,px+2,py);// seinä


  maps.setmap(4,px+1,py);
  maps.setmap(93,px+1,py+1); // paalu
  maps.setmap(93,px+1,py+2); // paalu

  for(i=0;2>=i;i++)
   {
    if(maps.getmap(px+i,py+3)!=0) continue;
      maps.setmap(4,px+i,py+3);
   }

 }

 /**
  * Three-wide segment walled by id 94 in both side columns, with an optional id-59 top centre and
  * the same floor.
  */
 public static void minestruc2(int px,int py) throws Exception
 { int i=0;
   int j=0;

   for(i=0;2>=i;i++)
   for(j=0;2>=j;j++)
   {
     maps.setmap(0,px+i,py+j);
   }

    if(randoms.rnd(8)==0)
    maps.setmap(59,px+1,py);


    for(j=0;2>=j;j++)
    {
      maps.setmap(94,px,py+j); // seinä
      maps.setmap(94,px+2,py+j); // seinä
    }



    for(i=0;2>=i;i++)
   {
    if(maps.getmap(px+i,py+3)!=0) continue;
      maps.setmap(4,px+i,py+3); // kivi
   }


 }

  /**
   * Cleared three-wide segment with a minechest at its bottom centre, (px+1,py+2), just above the
   * floor row.
   */
  public static void minestruc3(int px,int py) throws Exception
 { int i=0;
   int j=0;

  for(i=0;2>=i;i++)
   for(j=0;2>=j;j++)
   {
      maps.setmap(0,px+i,py+j);
   }

    minechest(px+1,py+2);

    for(i=0;2>=i;i++)
   {
    if(maps.getmap(px+i,py+3)!=0) continue;
      maps.setmap(4,px+i,py+3);// kivi
   }

 }

 /**
  * Lays out a mine as a 16x16 grid of segment types indexed cave[column][row], then stamps each
  * typed cell as a structure in a 3-wide, 4-tall slot offset from (gx,gy); cells left at -1 are
  * skipped.
  */
 public static void genmines(int gx,int gy) throws Exception
 {  int i=0;
    int j=0;

    int id=0;
    int offsety=0;
    int cave[][]=new int[16][16];


    for(i=0;15>=i;i++)
     for(j=0;15>=j;j++)
      cave[j][i]=-1;

    // Start points and end bounds are random, and the end bounds are redrawn on every test, so
    // both the size and the position of the filled region vary.
    for(i=randoms.rnd(8)+8;randoms.rnd(8)<=i;i--)
    {
      for(j=randoms.rnd(8);randoms.rnd(8)+8>=j;j++)
       {
        // Column 0 has no left neighbour, so this loop never sets it.
        if(j-1<0) continue;
        // Each type depends only on its left neighbour: after -1, 2 or 3 comes a random type,
        // after 0 comes 1 or occasionally 2, and after 1 always comes 0, so runs tend to alternate
        // 0,1,0,1.
        if(cave[j-1][i]==-1)
          { cave[j][i]=randoms.rnd(3); // 0..2
          }
          else if(cave[j-1][i]==0)
          {
            if(randoms.rnd(16)==5) cave[j][i]=2;
            else cave[j][i]=1;
          }
          else if(cave[j-1][i]==1)
          { cave[j][i]=0;
          }
          else if(cave[j-1][i]==2)
          { cave[j][i]=randoms.rnd(3); // 0..2
          }
          else if(cave[j-1][i]==3)
          {
           cave[j][i]=randoms.rnd(3); // 0..2
          }



        if(cave[j][i]!=0) continue;
        // A 0 can still become type 3, the chest segment, when rnd(16) gives 0.
        if(randoms.rnd(16)==0) cave[j][i]=3; // layout room

       }
    }





     for(i=15;0<=i;i--)
     {
      for(j=0;15>=j;j++)
       {  if(randoms.rnd(16)==0) offsety=rnd_min();



          id=cave[j][i];

          // E.g. cave[2][5]==1 with gx=100, gy=80 and offsety 0 stamps minestruc1 at (106,100).
          if(id==0)
          minestruc0(gx+(3*j),gy+(4*i)+offsety);
          else if(id==1)
          minestruc1(gx+(3*j),gy+(4*i)+offsety);
          else if(id==2)
          minestruc2(gx+(3*j),gy+(4*i)+offsety);
          else if(id==3)
          minestruc3(gx+(3*j),gy+(4*i)+offsety);
       }
    }
 }




public static void genworld() throws Exception
{ int x=0;
  int y=0;
  int groundlevel=0;
  int random=0;
  int biome_h=0;


  // clear map
  for(x=0;255>=x;x++)
   for(y=0;127>=y;y++)
   { maps.map[x][y]=0;
   }

   groundlevel=63;
   biome_h=randoms.rnd(4);

   for(x=0;255>=x;x++)
    {
      // random=rnd(100) steps the ground row: 1..29 moves it one row deeper and 30..59 one row
      // higher. A 0 drops it by 2 plus rnd(3), 99 raises it by the same amount, and 60..98 leave
      // it unchanged; the result is clamped to rows 0..80.
      random=randoms.rnd(100);

      if(random>0 & random<30) groundlevel++;
      if(random>29 & random<60) groundlevel--;
      if(random==0) groundlevel+=2+randoms.rnd(3);
      if(random==99) groundlevel-=2+randoms.rnd(3);

      if(groundlevel<0) groundlevel=0;
      if(groundlevel>80) groundlevel=80;

      // The biome changes only when random matches a fresh rnd(100) draw, so biomes cover
      // stretches of neighbouring columns.
      if(random==randoms.rnd(100)){ biome_h=randoms.rnd(4); System.out.println("Biome:"+biome_h);}

      maps.biom_map[x]=biome_h;
      maps.back_map[x]=groundlevel;

      // back_map keeps the ground row but never deeper than 63.
      if(maps.back_map[x]>63) maps.back_map[x]=63;

      // In every biome id 3 fills from four rows below the surface to the bottom, the only id the
      // ore passes replace; biomes differ in the surface tile and the rows just beneath it.
      for(y=groundlevel;127>=y;y++)
      { if(biome_h==0)
       { if(y==groundlevel)   maps.map[x][y]=2;
        if(y> groundlevel & y<groundlevel+4) maps.map[x][y]=1;
        if(y>groundlevel+3) maps.map[x][y]=3;
       } else if(biome_h==1)
       {
         if(y>=groundlevel & y<=groundlevel+1) maps.map[x][y]=7;
         if(y==groundlevel+2)
         maps.map[x][y]=randoms.rnd_pr(50,56,7);
         if(y==groundlevel+3) maps.map[x][y]=56;
         if(y>groundlevel+3) maps.map[x][y]=3;

       } else if(biome_h==2)
       { if(y==groundlevel)   maps.map[x][y]=48;
        if(y> groundlevel & y<groundlevel+4) maps.map[x][y]=1;
        if(y>groundlevel+3) maps.map[x][y]=3;
       }else if(biome_h==3)
       { if(y==groundlevel)  maps.map[x][y]=74;
        if(y> groundlevel & y<groundlevel+4) maps.map[x][y]=1;
        if(y>groundlevel+3) maps.map[x][y]=3;
       }

      }


    }

    genallores();

    // Loop bounds are redrawn on each test, so counts are random; caves start at or a few rows
    // above row 64, while mines and treasure rooms start at row 64 or deeper.
    for(random=1;randoms.rnd(4)+1>=random;random++)
     { System.out.println("Cave");
       gencave(randoms.rnd(256),64-randoms.rnd(10));
     }

    for(random=1;randoms.rnd(3)>=random;random++)
     { System.out.println("Mine");
       genmines(randoms.rnd(256),64+randoms.rnd(64));
     }

    for(random=1;randoms.rnd(4)>=random;random++)
     { System.out.println("Treasure");
       genteasures(randoms.rnd(256),64+randoms.rnd(64));
     }



     // This runs after carving so it sees the final surface, and before decorator, whose cane
     // check looks for the 50 it writes.
     genwater();

     // Empty cells in rows 117..127, including those opened by caves, mines and rooms, become 51.
     for(x=0;255>=x;x++)
      for(y=117;127>=y;y++)
       if(maps.map[x][y]==0) maps.map[x][y]=51;
    decorator();

    // In biome-2 columns the topmost solid cell decides a final step: a 50 becomes 62; otherwise
    // the cell above gets 63 unless the top is tile 22 or 23.
    for(x=0;255>=x;x++)
    {  if(maps.biom_map[x]!=2) continue;
        for(y=0;127>=y;y++)
       { if(maps.map[x][y]==0) continue;
         if(maps.map[x][y]==50){
          maps.map[x][y]=62;
          break;
         } else
          if(maps.map[x][y]!=22 & maps.map[x][y]!=23)
          maps.map[x][y-1]=63;
          break;
       }

    }


    // The bottom row is written last, so no earlier pass can replace its id 6.
    for(x=0;255>=x;x++)
      maps.map[x][127]=6;

}


// palauttaa pelaaja spawnin koordinaatit

public static int get_spawn_x() throws Exception
{
 // Integer division gives column 127.
 return 255/2; // map keskellä...
}

/**
 * Returns two rows above the first nonzero cell in the spawn column, counting trees and other
 * decorations; e.g. a surface at row 70 gives 68, and an all-empty column gives 0.
 */
public static int get_spawn_y() throws Exception
{
 int val=0;
 int j=0;

  for(j=0;j<=127;j++)
   {
    if(maps.map[get_spawn_x()][j]!=0)
     {
      val=j-2;
      break;
     }
    }

    return val;
}




}
