/*
 * Holds global game state in static fields and manages fixed pools in it. The static block fills
 * every array element with a new object, so indexing never meets null. Chests use b_chest flags
 * with 27 slots each, and drops use a 256-entry pool.
 */
import javax.microedition.lcdui.Image;

public class vars {

	public vars() {
		
	}
	public static int x=0,y=0,camx=0,camy=0,curx=0,cury=0;
	public static int fly;
	public static Image []font=new Image[128];
	public static int game_time;
	public static int hp,gamemode,posi;
	public static int velx,vely,min_vely,acc;
	public static int invslot;
	public static R_0 []inv;
	public static int[] b_chest;
	public static R_0[][] chest;
	public static R_1[] drop;
	public static R_2 []mob;
	public static R_3 []particles;
	public static int old_drop;
	public static int fps;
	static
	{
		M.IC[0]=0;
		do
		{
			// Placeholder 1x1 images keep font filled until loaddrawfont replaces them.
			font[M.IC[0]]=Image.createImage(1,1);
			M.IC[0]++;
		}
		while(M.IC[0]<=127);
		velx=0;
		vely=0;
		min_vely=0;
		acc=0;
		invslot=0;
		fps=0;
		inv=new R_0[36];
		M.IC[0]=0;
		do
		{
			inv[M.IC[0]]=new R_0();
			M.IC[0]++;
		}
		while(M.IC[0]<=35);
		b_chest = new int [32];
		chest=new R_0[32][27];
 M.IC[0]=0;
  do {
    M.IC[1]=0;
   do {
 chest[M.IC[0]][M.IC[1]]=new R_0();
   M.IC[1]++; }
   while(M.IC[1]<=26);
 M.IC[0]++; }
 while(M.IC[0]<=31);
		drop=new R_1[256];
		M.IC[0]=0;
		do
		{
			drop[M.IC[0]]=new R_1();
			M.IC[0]++;
		}
		while(M.IC[0]<=255);
		mob = new R_2[32];
		M.IC[0]=0;
		do
		{
			mob[M.IC[0]]=new R_2();
			M.IC[0]++;
		}
		while(M.IC[0]<=31);
		particles = new R_3[256];
		M.IC[0]=0;
		do
		{
			particles[M.IC[0]]=new R_3();
			M.IC[0]++;
		}
		while(M.IC[0]<=255);
		old_drop=0;
		// This overrides the earlier zero, so velx starts at 2 and acc at 1.
		velx=2;
		acc=1;
		posi=0;
		
	}
	public static int createchest(int bx,int by)throws Exception
	{
		int ret=0;
  for(int slot=0;slot<=31;slot++) {
    if(b_chest[slot]==0)
    { b_chest[slot]=-1; maps.setmapinfo(slot,bx,by); System.out.println("Ch"+slot);  return(0); }
   // Each busy slot writes 32 as the tile info. A later free slot overwrites it, so 32 remains and
   // -1 is returned only when all 32 chests are taken.
   maps.setmapinfo(32,bx,by); ret=-1; }
		return(ret);
 		
	}
	public static void createdrop(int id,int sum,int x1,int y1)throws Exception
	{
		if(id>0&sum>0)
		{
		 for(int slot=0;slot<=255;slot++) {
		   // A slot is free when its item or its count is below 1.
		   if(drop[slot].item_d<1|drop[slot].sum_d<1)
		   {drop[slot].item_d=id; drop[slot].sum_d=sum; drop[slot].x_d=x1; drop[slot].y_d=y1; drop[slot].vel_d = 0; return; }
		  }
			// no free slot: overwrite the oldest one
			drop[old_drop].item_d=id;
			drop[old_drop].sum_d=sum;
			drop[old_drop].x_d=x1;
			drop[old_drop].y_d=y1;
			drop[old_drop].vel_d = 0;
			// old_drop advances only when the pool is full, cycling through 0..255.
			old_drop++;
			if(old_drop>255)
				old_drop=0;
					
		}
		
	}
	public static void destchest(int i)throws Exception
	{
 for(int slot=0;slot<=26;slot++) {
   // Drops land 4 pixels inside the cursor tile, and createdrop ignores empty slots.
   createdrop(chest[i][slot].item_i,chest[i][slot].sum_i,((curx*16)+4),((cury*16)+4));
  chest[i][slot].sum_i=0; }
  b_chest[i]=0;
	}
	public static void destchest_nodrp(int i)throws Exception
	{
 for(int slot=0;slot<=26;slot++) {
  chest[i][slot].sum_i=0; }
  b_chest[i]=0;
	}
}
