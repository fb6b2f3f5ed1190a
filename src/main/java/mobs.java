/*
 * Holds sprite frames and per-type stats for five mob kinds and drives them through the shared
 * 32-slot vars.mob table, reading tiles from maps.map. megaspawn places mobs through create_mob,
 * which copies hp and horizontal speed from mob_info via get_mob_info into a free slot. Each
 * update_ai call removes mobs that fell below the map or ran out of hp through die_mob, then runs
 * the per-type AI, then advances the five animation counters. The AI moves a mob, tests its box
 * with an mN_coll method and undoes the move on a hit. draw_mobs indexes the sprite arrays by each
 * slot's m_posi and m_ani.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mobs
{
/// mob types: 1-zombie, 2-pig, 3-sheep, 4-chicken, 5-creeper
public static Image[][] zomb=new Image[2][10];
/**
 * Counter cycling 0, 1, 2 in update_ai; the zombie AI advances m_ani only when it reads 2, so
 * walking frames change once every three updates. The other *_anim_del fields work the same way
 * for their kinds.
 */
public static int zomb_anim_del;
public static Image[][] pig=new Image[2][4];
public static int pig_anim_del;
public static Image[][] sheep=new Image[2][4];
public static int sheep_anim_del;
public static Image[][] chicken=new Image[2][4];
public static int chicken_anim_del;
public static Image[][] creeper=new Image[2][4];
public static int creeper_anim_del;
/**
 * Stats per mob type, indexed by type minus 1, so entry 0 is type 1 and entry 4 is type 5.
 */
public static R_9[] mob_info;

static
   {
   // Loop counters are elements of M.IC rather than locals. Every slot gets a 1x1 image so that
   // each index draw_mobs can reach holds an image rather than null.
   for(M.IC[0]=0;M.IC[0] <=1;M.IC[0]++)
      {
      for(M.IC[1]=0;M.IC[1] <=9;M.IC[1]++)
         {
         zomb[M.IC[0]][M.IC[1]]=Image.createImage(1,1);
         }
      }
     for(M.IC[0]=0;M.IC[0] <=1;M.IC[0]++)
      {
      for(M.IC[1]=0;M.IC[1] <=3;M.IC[1]++)
         {
         pig[M.IC[0]][M.IC[1]]=Image.createImage(1,1);
         }
      }
        for(M.IC[0]=0;M.IC[0] <=1;M.IC[0]++)
      {
      for(M.IC[1]=0;M.IC[1] <=3;M.IC[1]++)
         {
         sheep[M.IC[0]][M.IC[1]]=Image.createImage(1,1);
         }
      }
           for(M.IC[0]=0;M.IC[0] <=1;M.IC[0]++)
      {
      for(M.IC[1]=0;M.IC[1] <=3;M.IC[1]++)
         {
         chicken[M.IC[0]][M.IC[1]]=Image.createImage(1,1);
         }
      }
          for(M.IC[0]=0;M.IC[0] <=1;M.IC[0]++)
      {
      for(M.IC[1]=0;M.IC[1] <=3;M.IC[1]++)
         {
         creeper[M.IC[0]][M.IC[1]]=Image.createImage(1,1);
         }
      }

   zomb_anim_del=0;
   pig_anim_del=0;
   sheep_anim_del=0;
   chicken_anim_del=0;
   creeper_anim_del=0;
   // Entries must exist before load_mob_info writes their fields.
   mob_info=new R_9[5];
   for(M.IC[0]=0;M.IC[0] <=4;M.IC[0]++)
            mob_info[M.IC[0]]=new R_9();
   // A static initializer may not throw checked exceptions, so unchecked ones are rethrown as they
   // are and any other is wrapped in a RuntimeException carrying only its toString text.
   try
      {
      load_mob_info();
      }
   catch(Exception e)
      {
      if(e instanceof RuntimeException) throw (RuntimeException)e;
      throw new RuntimeException(e.toString());
      }
   }

/**
 * Fills hp and horizontal speed for types 1 to 5: zombie and creeper start with 10 hp, pig and
 * sheep with 5, chicken with 4, and every type moves 1 px per step.
 */
public static void load_mob_info() throws Exception
{
mob_info[1-1].mm_hp=10;
mob_info[1-1].mm_velx=1;
mob_info[2-1].mm_hp=5;
mob_info[2-1].mm_velx=1;

mob_info[3-1].mm_hp=5;
mob_info[3-1].mm_velx=1;

mob_info[4-1].mm_hp=4;
mob_info[4-1].mm_velx=1;

mob_info[5-1].mm_hp=10;
mob_info[5-1].mm_velx=1;
}

/**
 * Returns 0 for a type outside 1 to 5 and for a what other than 0 or 1. Example: get_mob_info(0,4)
 * reads mob_info[3].mm_hp and returns 4.
 */
public static int get_mob_info(int what,int type) throws Exception ///0-hp,1-velx,?-?
{
int result;
result=0;
if(type<1|type>5)
   {
   return(result);
   }

if(what==0)
   result=mob_info[type-1].mm_hp;
else if(what==1)
   result=mob_info[type-1].mm_velx;
return(result);
}

/**
 * Takes the lowest-numbered slot whose m_type is 0; with all 32 slots busy the request is dropped
 * silently. An m_type outside 1 to 5 gets 0 hp from get_mob_info, and update_ai then removes it on
 * its next pass.
 */
public static void create_mob(int m_type,int m_x,int m_y) throws Exception
{
int yy;
for(yy=0;yy <=31;yy++)
   {
   if(vars.mob[yy].m_type==0) break;
   }
if(yy>31) return;
vars.mob[yy].m_type=m_type;
vars.mob[yy].m_x=m_x;
vars.mob[yy].m_y=m_y;
vars.mob[yy].m_vely=0;
vars.mob[yy].m_ani=0;
vars.mob[yy].m_fall=-1;
vars.mob[yy].m_del=0;
// The mob faces the other way from vars.posi: 0 gives m_posi 1, anything else gives 0. m_posi must
// stay 0 or 1 because draw_mobs uses it as the first sprite index.
if(vars.posi==0) vars.mob[yy].m_posi=1;
else vars.mob[yy].m_posi=0;
vars.mob[yy].m_hp=get_mob_info(0,m_type);
vars.mob[yy].m_velx=get_mob_info(1,m_type);
}

/**
 * Reports -1 when any of six sample points of an 8 px wide, 32 px tall box at (m_x,m_y) lies on a
 * tile for which items.get_block(2, tile) returns 1, else 0. Samples sit at columns x and x+7 and
 * rows y, y+15 and y+31, no more than 16 px apart, so each 16 px tile the box overlaps is checked.
 * Example: m_x=20, m_y=40 gives column 1 and rows 2, 3 and 4.
 */
public static int m1_coll(int whichm) throws Exception
{
int result,xx1,yy1,xx2,yy3,yy5;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+7)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
yy5=(vars.mob[whichm].m_y+31)/16;
// A box reaching outside the 256 by 128 tile map reports 0, not a hit. Java division truncates
// toward zero, so m_x from -15 to -1 still yields column 0 and passes this test.
if((xx1>=0)&(xx2 <=255)&(yy1>=0)&(yy5 <=127))
   {
   if((items.get_block(2,maps.map[xx1][yy1])==1)|
      (items.get_block(2,maps.map[xx2][yy1])==1)|
      (items.get_block(2,maps.map[xx1][yy3])==1)|
      (items.get_block(2,maps.map[xx1][yy5])==1)|
      (items.get_block(2,maps.map[xx2][yy3])==1)|
      (items.get_block(2,maps.map[xx2][yy5])==1))
      {
      result=-1;
      }
   else
      {
      result=0;
      }
   }
return(result);
}

/**
 * Same six sample points as m1_coll, but compares each raw tile value with what_map and returns -1
 * on any match; the AI calls it with 51 to apply damage.
 */
public static int m1_coll_bl(int whichm,int what_map) throws Exception
{
int result,xx1,yy1,xx2,yy3,yy5;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+7)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
yy5=(vars.mob[whichm].m_y+31)/16;
if((xx1>=0)&(xx2 <=255)&(yy1>=0)&(yy5 <=127))
   {
   if((maps.map[xx1][yy1]==what_map)|
      (maps.map[xx2][yy1]==what_map)|
      (maps.map[xx1][yy3]==what_map)|
      (maps.map[xx1][yy5]==what_map)|
      (maps.map[xx2][yy3]==what_map)|
      (maps.map[xx2][yy5]==what_map))
      {
      result=-1;
      }
   else
      {
      result=0;
      }
   }
return(result);
}


/**
 * Box 28 px wide and 22 px tall, sampled at columns x, x+15, x+27 and rows y, y+15, y+21, nine
 * points in all. Returns -1 when items.get_block(2, tile) is 1 at any of them and 0 otherwise,
 * including when the box leaves the map.
 */
public static int m2_coll(int whichm) throws Exception
{
int result,xx1,yy1,xx2,xx3,yy3,yy6;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+15)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
xx3=(vars.mob[whichm].m_x+27)/16;
yy6=(vars.mob[whichm].m_y+21)/16;
if((xx1>=0)&(xx3 <=255)&(yy1>=0)&(yy6 <=127))
   {
   if((items.get_block(2,maps.map[xx1][yy1])==1)|
      (items.get_block(2,maps.map[xx2][yy1])==1)|
      (items.get_block(2,maps.map[xx3][yy1])==1)|
      (items.get_block(2,maps.map[xx1][yy3])==1)|
      (items.get_block(2,maps.map[xx1][yy6])==1)|
      (items.get_block(2,maps.map[xx2][yy3])==1)|
      (items.get_block(2,maps.map[xx3][yy3])==1)|
      (items.get_block(2,maps.map[xx2][yy6])==1)|
      (items.get_block(2,maps.map[xx3][yy6])==1))
      result=-1;
   else
      result=0;
   }
return(result);
}

/**
 * Tile-value match over the same nine points as m2_coll.
 */
public static int m2_coll_bl(int whichm,int what_map) throws Exception
{
int result,xx1,yy1,xx2,xx3,yy3,yy6;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+15)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
xx3=(vars.mob[whichm].m_x+27)/16;
yy6=(vars.mob[whichm].m_y+21)/16;
if((xx1>=0)&(xx3 <=255)&(yy1>=0)&(yy6 <=127))
   {
   if((maps.map[xx1][yy1]==what_map)|
      (maps.map[xx2][yy1]==what_map)|
      (maps.map[xx3][yy1]==what_map)|
      (maps.map[xx1][yy3]==what_map)|
      (maps.map[xx1][yy6]==what_map)|
      (maps.map[xx2][yy3]==what_map)|
      (maps.map[xx3][yy3]==what_map)|
      (maps.map[xx2][yy6]==what_map)|
      (maps.map[xx3][yy6]==what_map))
      result=-1;
   else
      result=0;
   }
return(result);
}

/**
 * Same as m2_coll but with a 24 px tall box, so the bottom row is sampled at y+23.
 */
public static int m3_coll(int whichm) throws Exception
{
int result,xx1,yy1,xx2,xx3,yy3,yy6;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+15)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
xx3=(vars.mob[whichm].m_x+27)/16;
yy6=(vars.mob[whichm].m_y+23)/16;
if((xx1>=0)&(xx3 <=255)&(yy1>=0)&(yy6 <=127))
   {
   if((items.get_block(2,maps.map[xx1][yy1])==1)|
      (items.get_block(2,maps.map[xx2][yy1])==1)|
      (items.get_block(2,maps.map[xx3][yy1])==1)|
      (items.get_block(2,maps.map[xx1][yy3])==1)|
      (items.get_block(2,maps.map[xx1][yy6])==1)|
      (items.get_block(2,maps.map[xx2][yy3])==1)|
      (items.get_block(2,maps.map[xx3][yy3])==1)|
      (items.get_block(2,maps.map[xx2][yy6])==1)|
      (items.get_block(2,maps.map[xx3][yy6])==1))
      result=-1;
   else
      result=0;
   }
return(result);
}
/**
 * Tile-value match over the nine points of m3_coll.
 */
public static int m3_coll_bl(int whichm,int what_map) throws Exception
{
int result,xx1,yy1,xx2,xx3,yy3,yy6;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+15)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
xx3=(vars.mob[whichm].m_x+27)/16;
yy6=(vars.mob[whichm].m_y+23)/16;
if((xx1>=0)&(xx3 <=255)&(yy1>=0)&(yy6 <=127))
   {
   if((maps.map[xx1][yy1]==what_map)|
      (maps.map[xx2][yy1]==what_map)|
      (maps.map[xx3][yy1]==what_map)|
      (maps.map[xx1][yy3]==what_map)|
      (maps.map[xx1][yy6]==what_map)|
      (maps.map[xx2][yy3]==what_map)|
      (maps.map[xx3][yy3]==what_map)|
      (maps.map[xx2][yy6]==what_map)|
      (maps.map[xx3][yy6]==what_map))
      result=-1;
   else
      result=0;
   }
return(result);
}

/**
 * A 16 by 16 box checked only at its four corners, which are 15 px apart and so cover every tile
 * it overlaps.
 */
public static int m4_coll(int whichm) throws Exception
{
int result,xx1,yy1,xx2,yy3;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+15)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
if((xx1>=0)&(xx2 <=255)&(yy1>=0)&(yy3 <=127))
   {
   if((items.get_block(2,maps.map[xx1][yy1])==1)|
      (items.get_block(2,maps.map[xx2][yy1])==1)|
      (items.get_block(2,maps.map[xx1][yy3])==1)|
      (items.get_block(2,maps.map[xx2][yy3])==1))
      result=-1;
   else
      result=0;
   }
return(result);
}
/**
 * Tile-value match at the four corners used by m4_coll.
 */
public static int m4_coll_bl(int whichm,int what_map) throws Exception
{
int result,xx1,yy1,xx2,yy3;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+15)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
if((xx1>=0)&(xx2 <=255)&(yy1>=0)&(yy3 <=127))
   {
   if((maps.map[xx1][yy1]==what_map)|
      (maps.map[xx2][yy1]==what_map)|
      (maps.map[xx1][yy3]==what_map)|
      (maps.map[xx2][yy3]==what_map))
      result=-1;
   else
      result=0;
   }
return(result);
}

/**
 * Same layout as m1_coll with the box shortened to 26 px, the bottom samples at y+25.
 */
public static int m5_coll(int whichm) throws Exception
{
int result,xx1,yy1,xx2,yy3,yy5;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+7)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
yy5=(vars.mob[whichm].m_y+25)/16;
if((xx1>=0)&(xx2 <=255)&(yy1>=0)&(yy5 <=127))
   {
   if((items.get_block(2,maps.map[xx1][yy1])==1)|
      (items.get_block(2,maps.map[xx2][yy1])==1)|
      (items.get_block(2,maps.map[xx1][yy3])==1)|
      (items.get_block(2,maps.map[xx1][yy5])==1)|
      (items.get_block(2,maps.map[xx2][yy3])==1)|
      (items.get_block(2,maps.map[xx2][yy5])==1))
      result=-1;
   else
      result=0;
   }
return(result);
}
/**
 * Tile-value match over the six points of m5_coll.
 */
public static int m5_coll_bl(int whichm,int what_map) throws Exception
{
int result,xx1,yy1,xx2,yy3,yy5;
result=0;
xx1=vars.mob[whichm].m_x/16;
yy1=vars.mob[whichm].m_y/16;
xx2=(vars.mob[whichm].m_x+7)/16;
yy3=(vars.mob[whichm].m_y+15)/16;
yy5=(vars.mob[whichm].m_y+25)/16;
if((xx1>=0)&(xx2 <=255)&(yy1>=0)&(yy5 <=127))
   {
   if((maps.map[xx1][yy1]==what_map)|
      (maps.map[xx2][yy1]==what_map)|
      (maps.map[xx1][yy3]==what_map)|
      (maps.map[xx1][yy5]==what_map)|
      (maps.map[xx2][yy3]==what_map)|
      (maps.map[xx2][yy5]==what_map))
      result=-1;
   else
      result=0;
   }
return(result);
}

/**
 * Draws one value in 0 to 255 per column and looks only at the column's topmost non-zero tile.
 * Five values pick a type; the mob is placed two tiles above that tile, or one tile above for a
 * chicken, if the tile meets that type's condition. A matching value counts toward full even when
 * the tile condition blocks the spawn, and after six such columns the scan stops, so one call adds
 * at most six mobs.
 */
public static void megaspawn() throws Exception
{
int xx1,yy1,rrnd,full;
full=0;

// Prints a marker line to standard output each time a spawn pass runs.
System.out.println("MEGASPAWN!");
for(xx1=0;xx1 <=255;xx1++)
   {
   // Masking with Integer.MAX_VALUE clears the sign bit so the remainder lies in 0 to 255; the
   // value stays fixed for the whole column.
   rrnd=((M.RNG.nextInt()&Integer.MAX_VALUE)%256);
   for(yy1=0;yy1 <=127;yy1++)
      {
      if(maps.map[xx1][yy1]!=0)
         {
         if(rrnd==231)///ZOMBIE
            {
            // Zombies spawn on any top tile except 50.
            if(maps.map[xx1][yy1]!=50)
               {
               create_mob(1,xx1*16,(yy1-2)*16);
               }
            full++;
            break;
            }
         else if(rrnd==123)///PIG
            {
            // Pigs, sheep and chickens need tile value 2 as the top tile.
            if(maps.map[xx1][yy1]==2)
               {
               create_mob(2,xx1*16,(yy1-2)*16);
               }
            full++;
            break;
            }
         else if(rrnd==35)///SHEEP
            {
            if(maps.map[xx1][yy1]==2)
               {
               create_mob(3,xx1*16,(yy1-2)*16);
               }
            full++;
            break;
            }

         else if(rrnd==78)///CHICKEN
            {
            if(maps.map[xx1][yy1]==2)
               {
               create_mob(4,xx1*16,(yy1-1)*16);
               }
            full++;
            break;
            }
         else if(rrnd==84)///CREEPER
            {
            // Creepers have no tile condition.
            create_mob(5,xx1*16,(yy1-2)*16);
            full++;
            break;
            }
         }
      }
   // full counts matched columns, not spawned mobs.
   if(full >=6 ) break;

   }
}

/**
 * Adds a drop by type through vars.createdrop, then frees the slot by setting m_type to 0 so
 * create_mob can reuse it. Calling it on a slot already at type 0 matches no branch and only
 * clears hp again.
 */
public static void die_mob(int mob) throws Exception
{
if(vars.mob[mob].m_type==1)
   {
   // Zombie drop count is the masked value mod 3 minus 1, giving -1, 0 or 1; the other types use 0
   // to 2.
   vars.createdrop(190,((M.RNG.nextInt()&Integer.MAX_VALUE)%3)-1,vars.mob[mob].m_x+4,vars.mob[mob].m_y+12);
   }
else if(vars.mob[mob].m_type==2)
   {
   vars.createdrop(188,((M.RNG.nextInt()&Integer.MAX_VALUE)%3),vars.mob[mob].m_x+10,vars.mob[mob].m_y+7);
   }
else if(vars.mob[mob].m_type==3)
   {
   vars.createdrop(32,((M.RNG.nextInt()&Integer.MAX_VALUE)%3),vars.mob[mob].m_x+10,vars.mob[mob].m_y+8);
   }
else if(vars.mob[mob].m_type==4)
   {
   vars.createdrop(197,((M.RNG.nextInt()&Integer.MAX_VALUE)%3),vars.mob[mob].m_x+4,vars.mob[mob].m_y+4);
   // Chickens always add this second drop with count 1.
   vars.createdrop(203,1,vars.mob[mob].m_x+4,vars.mob[mob].m_y+4);
   }
else if(vars.mob[mob].m_type==5)
   {
   vars.createdrop(183,((M.RNG.nextInt()&Integer.MAX_VALUE)%3),vars.mob[mob].m_x+4,vars.mob[mob].m_y+4);
   }
vars.mob[mob].m_type=0;
vars.mob[mob].m_hp=0;
}

/**
 * Probes column (m_x+4)/16 at the rows of y+30, y+16 and y+8. Tile 49 at y+30 sets m_vely 5, else
 * tile 50 or 51 at y+16 sets 4; the last test runs regardless and sets 7 when the y+8 tile gives
 * items.get_block(2, tile) equal to 0 and the y+16 tile is 50 or 51, overriding the earlier value.
 * When no case matches, m_vely is left as it was.
 */
public static void zomb_jmp_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+30)/16)==49)
   {
   vars.mob[mob].m_vely=5;
   }
else if((maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==51))
   {
   vars.mob[mob].m_vely=4;
   }
if(items.get_block(2,maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+8)/16))==0)
   {
   if((maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==50)|
      (maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==51))
      {
      vars.mob[mob].m_vely=7;
      }
   }
}

/**
 * Chooses m_min_vely from the same probes as zomb_jmp_ctrl: -5 for tile 49 at y+30, -4 for tile 50
 * or 51 at y+16, otherwise -32. Reached through mob_phy_ctrl.
 */
public static void zomb_phy_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+30)/16)==49)
   {
   vars.mob[mob].m_min_vely=-5;
   }
else if((maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==51))
   {
   vars.mob[mob].m_min_vely=-4;
   }
else
   {
   vars.mob[mob].m_min_vely=-32;
   }
}

/**
 * Chases only while the player's 16 by 32 box overlaps the mob's 16 by 32 box grown by 128 px on
 * every side. m_del rises by one on each call and serves as the attack cooldown.
 */
public static void zomb_ai(int mob) throws Exception
{
vars.mob[mob].m_del++;
if((vars.x+16 > vars.mob[mob].m_x-128)&
   (vars.x < vars.mob[mob].m_x+16+128)&
   (vars.y+32 > vars.mob[mob].m_y-128)&
   (vars.y < vars.mob[mob].m_y+32+128))
   {
   // An 8 px dead zone on either side keeps the zombie from stepping back and forth once level
   // with the player.
   if(vars.x+8 < vars.mob[mob].m_x)
      {
      vars.mob[mob].m_x-=vars.mob[mob].m_velx;
      if(zomb_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;
      vars.mob[mob].m_posi=0;
      // Move first, test after: on a hit the step is undone, a jump starts with m_vely 7 if m_jmp
      // is -1, and zomb_jmp_ctrl may then replace that speed.
      if(m1_coll(mob)!=0)
         {
         vars.mob[mob].m_x+=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         zomb_jmp_ctrl(mob);
         }
      }
   else if(vars.x-8 > vars.mob[mob].m_x)
      {
      vars.mob[mob].m_x+=vars.mob[mob].m_velx;
      if(zomb_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;

      vars.mob[mob].m_posi=1;
      if(m1_coll(mob)!=0)
         {
         vars.mob[mob].m_x-=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         zomb_jmp_ctrl(mob);
         }
      }
   // With the player higher up, zomb_jmp_ctrl is also tried; it only changes m_vely near tiles 49,
   // 50 or 51.
   if(vars.y < vars.mob[mob].m_y)
      zomb_jmp_ctrl(mob);
   }
// Clamps to the 4096 px map width: the 8 px box may end at most at 4094, so m_x is reset to 4086.
if(vars.mob[mob].m_x<0) vars.mob[mob].m_x=0;
if(vars.mob[mob].m_x+8 > 4094) vars.mob[mob].m_x=4086;

// Overlapping tile 51 costs 5 hp per call; a zombie starting at 10 hp reaches 0 after two calls
// and update_ai removes it at the start of the third.
if(m1_coll_bl(mob,51)==-1)
   {
   vars.mob[mob].m_hp-=5;
   }
// Damage needs real overlap of the two 16 by 32 boxes and at least 30 calls since the last hit, so
// contact costs the player 3 hp at most once per 30 calls; m_del keeps rising while apart, so the
// first touch after a pause hits at once.
if((vars.x+16 > vars.mob[mob].m_x)&
   (vars.x < vars.mob[mob].m_x+16)&
   (vars.y+32 > vars.mob[mob].m_y)&
   (vars.y < vars.mob[mob].m_y+32))
   {
   if(vars.mob[mob].m_del>=30)
      {
      vars.hp-=3;
      vars.mob[mob].m_del=0;
      }
   }
}

/**
 * Pig version of zomb_jmp_ctrl probing column (m_x+14)/16, the middle of the 28 px body: tile 49
 * at y+20, tiles 50 and 51 at y+11 for speed 4, and at y+16 for the override to 7.
 */
public static void pig_jmp_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+20)/16)==49)
   {
   vars.mob[mob].m_vely=5;
   }
else if((maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+11)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+11)/16)==51))
   {
   vars.mob[mob].m_vely=4;
   }
if(items.get_block(2,maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+8)/16))==0)
   {
   if((maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==50)|
      (maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==51))
      {
      vars.mob[mob].m_vely=7;
      }
   }
}

/**
 * Same -5, -4, -32 choice as zomb_phy_ctrl, probing column (m_x+14)/16 at y+20 and y+16.
 */
public static void pig_phy_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+20)/16)==49)
   {
   vars.mob[mob].m_min_vely=-5;
   }
else if((maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==51))
   {
   vars.mob[mob].m_min_vely=-4;
   }
else
   {
   vars.mob[mob].m_min_vely=-32;
   }
}
/**
 * Wanders instead of chasing: when the masked value mod 1500 equals 1247, one residue out of 1500,
 * the facing flips.
 */
public static void pig_ai(int mob) throws Exception
{
if((M.RNG.nextInt()&Integer.MAX_VALUE)%1500==1247)
   {
   if(vars.mob[mob].m_posi==0)
      vars.mob[mob].m_posi=1;
   else if(vars.mob[mob].m_posi==1)
      vars.mob[mob].m_posi=0;
   }
// Walks only while m_del is 0; create_mob sets it to 0 and this method never changes it.
if(vars.mob[mob].m_del==0)
   {
   if(vars.mob[mob].m_posi==0)
      {
      vars.mob[mob].m_x-=vars.mob[mob].m_velx;
      if(pig_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;

      // A blocked step is undone, may start a jump, and turns the pig around when the masked value
      // mod 16 is 1.
      if(m2_coll(mob)!=0)
         {
         vars.mob[mob].m_x+=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         pig_jmp_ctrl(mob);
         if((M.RNG.nextInt()&Integer.MAX_VALUE)%16==1)
            vars.mob[mob].m_posi=1;
         }
      }
   else if(vars.mob[mob].m_posi==1)
      {
      vars.mob[mob].m_x+=vars.mob[mob].m_velx;
      if(pig_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;

      if(m2_coll(mob)!=0)
         {
         vars.mob[mob].m_x-=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         pig_jmp_ctrl(mob);
         if((M.RNG.nextInt()&Integer.MAX_VALUE)%16==1)
            vars.mob[mob].m_posi=0;
         }
      }
   }
if(vars.mob[mob].m_x<0) vars.mob[mob].m_x=0;
// The 28 px body may end at most at 4094, so m_x is capped at 4066.
if(vars.mob[mob].m_x+28 > 4094) vars.mob[mob].m_x=4066;

if(m2_coll_bl(mob,51)==-1)
   {
   vars.mob[mob].m_hp-=5;
   }
}
/**
 * Same probe points as pig_jmp_ctrl, for the 28 px wide sheep.
 */
public static void sheep_jmp_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+20)/16)==49)
   {
   vars.mob[mob].m_vely=5;
   }
else if((maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+11)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+11)/16)==51))
   {
   vars.mob[mob].m_vely=4;
   }
if(items.get_block(2,maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+8)/16))==0)
   {
   if((maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==50)|
      (maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==51))
      {
      vars.mob[mob].m_vely=7;
      }
   }
}

/**
 * Same probes and results as pig_phy_ctrl.
 */
public static void sheep_phy_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+20)/16)==49)
   {
   vars.mob[mob].m_min_vely=-5;
   }
else if((maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==51))
   {
   vars.mob[mob].m_min_vely=-4;
   }
else
   {
   vars.mob[mob].m_min_vely=-32;
   }
}

/**
 * Same wandering as pig_ai, tested against the 28 by 24 box of m3_coll.
 */
public static void sheep_ai(int mob) throws Exception
{
if((M.RNG.nextInt()&Integer.MAX_VALUE)%1500==1247)
   {
   if(vars.mob[mob].m_posi==0)
      vars.mob[mob].m_posi=1;
   else if(vars.mob[mob].m_posi==1)
      vars.mob[mob].m_posi=0;
   }
if(vars.mob[mob].m_del==0)
   {
   if(vars.mob[mob].m_posi==0)
      {
      vars.mob[mob].m_x-=vars.mob[mob].m_velx;
      if(sheep_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;

      if(m3_coll(mob)!=0)
         {
         vars.mob[mob].m_x+=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         sheep_jmp_ctrl(mob);
         if((M.RNG.nextInt()&Integer.MAX_VALUE)%16==1)
            vars.mob[mob].m_posi=1;
         }
      }
   else if(vars.mob[mob].m_posi==1)
      {
      vars.mob[mob].m_x+=vars.mob[mob].m_velx;
      if(sheep_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;

      if(m3_coll(mob)!=0)
         {
         vars.mob[mob].m_x-=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         sheep_jmp_ctrl(mob);
         if((M.RNG.nextInt()&Integer.MAX_VALUE)%16==1)
            vars.mob[mob].m_posi=0;
         }
      }
   }
if(vars.mob[mob].m_x<0) vars.mob[mob].m_x=0;
if(vars.mob[mob].m_x+28 > 4094) vars.mob[mob].m_x=4066;

if(m3_coll_bl(mob,51)==-1)
   {
   vars.mob[mob].m_hp-=5;
   }
}

/**
 * Tile 49 and tiles 50 or 51 are all tested at the single point (m_x+8, m_y+8), the centre of the
 * 16 px box, while the override to speed 7 probes column (m_x+14)/16 at y+8 and y+16.
 */
public static void chicken_jmp_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+8)/16,(vars.mob[mob].m_y+8)/16)==49)
   {
   vars.mob[mob].m_vely=5;
   }
else if((maps.getmap((vars.mob[mob].m_x+8)/16,(vars.mob[mob].m_y+8)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+8)/16,(vars.mob[mob].m_y+8)/16)==51))
   {
   vars.mob[mob].m_vely=4;
   }
if(items.get_block(2,maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+8)/16))==0)
   {
   if((maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==50)|
      (maps.getmap((vars.mob[mob].m_x+14)/16,(vars.mob[mob].m_y+16)/16)==51))
      {
      vars.mob[mob].m_vely=7;
      }
   }
}

/**
 * Picks -5, -4 or -32 from the single probe at (m_x+8, m_y+8).
 */
public static void chicken_phy_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+8)/16,(vars.mob[mob].m_y+8)/16)==49)
   {
   vars.mob[mob].m_min_vely=-5;
   }
else if((maps.getmap((vars.mob[mob].m_x+8)/16,(vars.mob[mob].m_y+8)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+8)/16,(vars.mob[mob].m_y+8)/16)==51))
   {
   vars.mob[mob].m_min_vely=-4;
   }
else
   {
   vars.mob[mob].m_min_vely=-32;
   }
}

/**
 * Pig-style wandering with the 16 by 16 box of m4_coll.
 */
public static void chicken_ai(int mob) throws Exception
{
if((M.RNG.nextInt()&Integer.MAX_VALUE)%1500==1247)
   {
   if(vars.mob[mob].m_posi==0)
      vars.mob[mob].m_posi=1;
   else if(vars.mob[mob].m_posi==1)
      vars.mob[mob].m_posi=0;
   }
if(vars.mob[mob].m_del==0)
   {
   if(vars.mob[mob].m_posi==0)
      {
      vars.mob[mob].m_x-=vars.mob[mob].m_velx;
      if(chicken_anim_del==2)
         vars.mob[mob].m_ani++;
      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;
      if(m4_coll(mob)!=0)
         {
         vars.mob[mob].m_x+=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         chicken_jmp_ctrl(mob);
         if((M.RNG.nextInt()&Integer.MAX_VALUE)%16==1)
            vars.mob[mob].m_posi=1;
         }
      }
   else if(vars.mob[mob].m_posi==1)
      {
      vars.mob[mob].m_x+=vars.mob[mob].m_velx;
      if(chicken_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;
      if(m4_coll(mob)!=0)
         {
         vars.mob[mob].m_x-=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         chicken_jmp_ctrl(mob);
         if((M.RNG.nextInt()&Integer.MAX_VALUE)%16==1)
            {
            vars.mob[mob].m_posi=0;
            }
         }
      }
   }
if(vars.mob[mob].m_x<0) vars.mob[mob].m_x=0;
// Any m_x above 4078 is set to 4066.
if(vars.mob[mob].m_x+16 > 4094) vars.mob[mob].m_x=4066;

// Two separately drawn values mod 5000 are compared, and createdrop(177, 1, ...) runs only when
// the two residues match.
if((M.RNG.nextInt()&Integer.MAX_VALUE)%5000==(M.RNG.nextInt()&Integer.MAX_VALUE)%5000)
   {
   vars.createdrop(177,1,vars.mob[mob].m_x+4,vars.mob[mob].m_y+4);
   }
if(m4_coll_bl(mob,51)==-1)
   {
   vars.mob[mob].m_hp-=5;
   }
}

/**
 * Same probe points and results as zomb_jmp_ctrl, at column (m_x+4)/16.
 */
public static void creeper_jmp_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+30)/16)==49)
   {
   vars.mob[mob].m_vely=5;
   }
else if((maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==51))
   {
   vars.mob[mob].m_vely=4;
   }
if(items.get_block(2,maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+8)/16))==0)
   {
   if((maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==50)|
      (maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==51))
      {
      vars.mob[mob].m_vely=7;
      }
   }
}

/**
 * Same probes and -5, -4, -32 choice as zomb_phy_ctrl.
 */
public static void creeper_phy_ctrl(int mob) throws Exception
{
if(maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+30)/16)==49)
   {
   vars.mob[mob].m_min_vely=-5;
   }
else if((maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==50)|
   (maps.getmap((vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+16)/16)==51))
   {
   vars.mob[mob].m_min_vely=-4;
   }
else
   {
   vars.mob[mob].m_min_vely=-32;
   }
}
/**
 * Chases with the zombie's 128 px range and 8 px dead zone but deals no contact damage; m_del here
 * is a fuse instead of a cooldown.
 */
public static void creeper_ai(int mob) throws Exception
{
if((vars.x+16 > vars.mob[mob].m_x-128)&
   (vars.x < vars.mob[mob].m_x+16+128)&
   (vars.y+32 > vars.mob[mob].m_y-128)&
   (vars.y < vars.mob[mob].m_y+32+128))
   {
   if(vars.x+8 < vars.mob[mob].m_x)
      {
      vars.mob[mob].m_x-=vars.mob[mob].m_velx;
      if(creeper_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;
      vars.mob[mob].m_posi=0;
      if(m5_coll(mob)!=0)
         {
         vars.mob[mob].m_x+=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         creeper_jmp_ctrl(mob);
         }
      }
   else if(vars.x-8 > vars.mob[mob].m_x)
      {
      vars.mob[mob].m_x+=vars.mob[mob].m_velx;
      if(creeper_anim_del==2)
         vars.mob[mob].m_ani++;

      if(vars.mob[mob].m_ani>3)
         vars.mob[mob].m_ani=0;
      vars.mob[mob].m_posi=1;
      if(m5_coll(mob)!=0)
         {
         vars.mob[mob].m_x-=vars.mob[mob].m_velx;
         if(vars.mob[mob].m_jmp==-1)
            {
            vars.mob[mob].m_vely=7;
            vars.mob[mob].m_jmp=0;
            vars.mob[mob].m_fall=-1;
            }
         creeper_jmp_ctrl(mob);
         }
      }
   }
if(vars.mob[mob].m_x<0) vars.mob[mob].m_x=0;
// Same 4086 cap as the zombie's 8 px box.
if(vars.mob[mob].m_x+8 > 4094) vars.mob[mob].m_x=4086;

if(m5_coll_bl(mob,51)==-1)
   {
   vars.mob[mob].m_hp-=5;
   }
// Fuse range: the player's box must overlap the creeper's 16 by 26 box grown by 16 px on each
// side. m_del counts consecutive calls in range and drops to 0 whenever the player leaves.
if((vars.x+16 > vars.mob[mob].m_x-16)&
   (vars.x < vars.mob[mob].m_x+16+16)&
   (vars.y+32 > vars.mob[mob].m_y-16)&
   (vars.y < vars.mob[mob].m_y+26+16))
   {
   vars.mob[mob].m_del++;
   // After 45 consecutive calls in range the slot is cleared before testmodule.boom runs at the
   // creeper's tile; since m_type is already 0, update_ai never passes it to die_mob, so no
   // die_mob drop appears.
   if(vars.mob[mob].m_del>=45)
      {
      vars.mob[mob].m_type=0;
      vars.mob[mob].m_hp=0;
      testmodule.boom(4,100,(vars.mob[mob].m_x+4)/16,(vars.mob[mob].m_y+4)/16);
      }
   }
else vars.mob[mob].m_del=0;
}

/**
 * Processes the 32 slots in order, then advances the animation counters, so every mob in one call
 * sees the same counter value.
 */
public static void update_ai() throws Exception
{
int yy;
for(yy=0;yy <=31;yy++)
   {
   if(vars.mob[yy].m_type!=0)
      {
      // 2048 is 128 tile rows of 16 px, the bottom of the map. A mob removed for falling then has
      // hp 0 and goes through die_mob a second time, which matches no drop branch; either way
      // m_type is 0 so no AI branch below runs.
      if(vars.mob[yy].m_y>2048)
         die_mob(yy);
      if(vars.mob[yy].m_hp<1)
         die_mob(yy);
      if(vars.mob[yy].m_type==1) ///zombie test
         zomb_ai(yy);
      else if(vars.mob[yy].m_type==2) ///pig test
         pig_ai(yy);
      else if(vars.mob[yy].m_type==3) ///sheep test
         sheep_ai(yy);
      else if(vars.mob[yy].m_type==4) ///chicken test
         chicken_ai(yy);
      else if(vars.mob[yy].m_type==5) ///creeper test
         creeper_ai(yy);
      }
   }
// Counters run 0, 1, 2, 0; the AI advances frames only on 2.
zomb_anim_del++;
if(zomb_anim_del>2)
   zomb_anim_del=0;
pig_anim_del++;
if(pig_anim_del>2)
   pig_anim_del=0;
sheep_anim_del++;
if(sheep_anim_del>2)
   sheep_anim_del=0;
chicken_anim_del++;
if(chicken_anim_del>2)
   chicken_anim_del=0;
creeper_anim_del++;
if(creeper_anim_del>2)
   creeper_anim_del=0;

}

/**
 * Screen position is world position minus vars.camx and vars.camy, anchored at the top left.
 * m_posi selects the facing row and m_ani, kept in 0 to 3 by the AI, selects the frame.
 */
public static void draw_mobs() throws Exception
{
int yy;
for(yy=0;yy <=31;yy++)
   {
   if(vars.mob[yy].m_type!=0)
      {
      if(vars.mob[yy].m_type==1) ///zombie test
         {
         // Zombies draw in two parts: frame 0 as the upper body at (m_x-6, m_y-2) and frame
         // 6+m_ani, one of 6 to 9, 22 px lower at (m_x-2, m_y+20).
         M.G.drawImage(zomb[vars.mob[yy].m_posi][0],vars.mob[yy].m_x-6-vars.camx,vars.mob[yy].m_y-2-vars.camy,Graphics.TOP|Graphics.LEFT);
         M.G.drawImage(zomb[vars.mob[yy].m_posi][6+vars.mob[yy].m_ani],vars.mob[yy].m_x-2-vars.camx,vars.mob[yy].m_y+20-vars.camy,Graphics.TOP|Graphics.LEFT);
         }
      else if(vars.mob[yy].m_type==2) ///pig test
         {
         M.G.drawImage(pig[vars.mob[yy].m_posi][vars.mob[yy].m_ani],vars.mob[yy].m_x-vars.camx,vars.mob[yy].m_y-vars.camy,Graphics.TOP|Graphics.LEFT);
         }
      else if(vars.mob[yy].m_type==3) ///sheep test
         {
         M.G.drawImage(sheep[vars.mob[yy].m_posi][vars.mob[yy].m_ani],vars.mob[yy].m_x-vars.camx,vars.mob[yy].m_y-vars.camy,Graphics.TOP|Graphics.LEFT);
         }
      else if(vars.mob[yy].m_type==4) ///chicken test
         {
         M.G.drawImage(chicken[vars.mob[yy].m_posi][vars.mob[yy].m_ani],vars.mob[yy].m_x-vars.camx,vars.mob[yy].m_y-vars.camy,Graphics.TOP|Graphics.LEFT);
         }
      else if(vars.mob[yy].m_type==5) ///creeper test
         {
         // Creeper art is shifted 4 px left of the 8 px collision box.
         M.G.drawImage(creeper[vars.mob[yy].m_posi][vars.mob[yy].m_ani],vars.mob[yy].m_x-4-vars.camx,vars.mob[yy].m_y-vars.camy,Graphics.TOP|Graphics.LEFT);
         }
      }
   }
}
/**
 * Selects a collision box by shape number, 1 to 5 matching m1_coll through m5_coll; any other
 * number returns 0, meaning no hit.
 */
public static int mob_coll(int mob,int what) throws Exception
{
int result;
result=0;
if(what==1)
   {
   result=m1_coll(mob);
   }
else if(what==2)
   {
   result=m2_coll(mob);
   }
else if(what==3)
   {
   result=m3_coll(mob);
   }
else if(what==4)
   {
   result=m4_coll(mob);
   }
else if(what==5)
   {
   result=m5_coll(mob);
   }
return(result);
}
/**
 * Dispatches to the *_phy_ctrl method for the slot's type; a free slot or unknown type changes
 * nothing.
 */
public static void mob_phy_ctrl(int mob) throws Exception
{
if(vars.mob[mob].m_type==1) ///zombie test
   {
   zomb_phy_ctrl(mob);
   }
else if(vars.mob[mob].m_type==2) ///pig test
   {
   pig_phy_ctrl(mob);
   }
else if(vars.mob[mob].m_type==3) ///sheep test
   {
   sheep_phy_ctrl(mob);
   }
else if(vars.mob[mob].m_type==4) ///chicken test
   {
   chicken_phy_ctrl(mob);
   }
else if(vars.mob[mob].m_type==5) ///creeper test
   {
   creeper_phy_ctrl(mob);
   }
}
}
