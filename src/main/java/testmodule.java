/*
 * Resolves explosions on a 16-pixel tile grid. boom sends 360 rays outward from a centre tile and
 * weakens each one by items.get_block for every tile it crosses. It clears tiles a ray survives,
 * chains on tile 27 and adds up damage for the player and mobs. The coll_boom tests turn pixel
 * positions into tile indices at a few offsets per body shape. loaddrawfont fills vars.font.
 */
import javax.microedition.lcdui.Image;

public class testmodule {

	public testmodule() {
	}
	
	// returns -1 when the player's body overlaps tile (bx,by), otherwise 0
	public static int coll_boom(int bx,int by)throws Exception
	{
		// Samples columns x and x+7 and rows y, y+15 and y+31; for example, x=20 and y=40 give
		// columns 1 and 1 and rows 2, 3 and 4.
		int hitx,hity;
		
		hitx=(vars.x/16);
		hity=(vars.y/16);
		int xall=((vars.x+7)/16);
		int yall=((vars.y+15)/16);
		int hidy=((vars.y+31)/16);
		return(((hitx==bx&hity==by)|(xall==bx&yall==by)|(hitx==bx&yall==by)|(xall==bx&hity==by)|(hitx==bx&hidy==by)|(xall==bx&hidy==by))?-1:0);
		
		
	}
	public static int m1_coll_boom(int num,int bx,int by)throws Exception
	{
		int hitx,hity;
		
		hitx=(vars.mob[num].m_x/16);
		hity=(vars.mob[num].m_y/16);
		int xall=((vars.mob[num].m_x+7)/16);
		int yall=((vars.mob[num].m_y+15)/16);
		int hidy=((vars.mob[num].m_y+31)/16);
		return(((hitx==bx&hity==by)|(xall==bx&yall==by)|(hitx==bx&yall==by)|(xall==bx&hity==by)|(hitx==bx&hidy==by)|(xall==bx&hidy==by))?-1:0);
		
		
	}
	public static int m2_coll_boom(int num,int bx,int by)throws Exception
	{
		// Three columns (x, x+15, x+27) by three rows give nine sample pairs, all tested below; m3
		// differs only by using y+23 for the last row.
		int hitx,hity;
		hitx=(vars.mob[num].m_x/16);
		hity=(vars.mob[num].m_y/16);
		int xall=((vars.mob[num].m_x+15)/16);
		int yall=((vars.mob[num].m_y+15)/16);
		int hidx=((vars.mob[num].m_x+27)/16);
		int hidy=((vars.mob[num].m_y+21)/16);
		return(((hitx==bx&hity==by)|(xall==bx&hidy==by)|(hidx==bx&hidy==by)|(xall==bx&hity==by)|(hitx==bx&yall==by)|(hitx==bx&hidy==by)|(hidx==bx&hity==by)|(xall==bx&yall==by)|(hidx==bx&yall==by))?-1:0);
		
		
	}
	public static int m3_coll_boom(int num,int bx,int by)throws Exception
	{
		int hitx,hity;
		hitx=(vars.mob[num].m_x/16);
		hity=(vars.mob[num].m_y/16);
		int xall=((vars.mob[num].m_x+15)/16);
		int yall=((vars.mob[num].m_y+15)/16);
		int hidx=((vars.mob[num].m_x+27)/16);
		int hidy=((vars.mob[num].m_y+23)/16);
		return(((hitx==bx&hity==by)|(xall==bx&hidy==by)|(hidx==bx&hidy==by)|(xall==bx&hity==by)|(hitx==bx&yall==by)|(hitx==bx&hidy==by)|(hidx==bx&hity==by)|(xall==bx&yall==by)|(hidx==bx&yall==by))?-1:0);
		
		
	}
	public static int m4_coll_boom(int num,int bx,int by)throws Exception
	{
		// Only a two-by-two grid of samples, at offsets 0 and 15.
		int hitx,hity;
				
		hitx=(vars.mob[num].m_x/16);
		hity=(vars.mob[num].m_y/16);
		int xall=((vars.mob[num].m_x+15)/16);
		int yall=((vars.mob[num].m_y+15)/16);
		
		return(((hitx==bx&hity==by)|(xall==bx&yall==by)|(hitx==bx&yall==by)|(xall==bx&hity==by))?-1:0);
		
		
	}
	public static int m5_coll_boom(int num,int bx,int by)throws Exception
	{
		int hitx,hity;
		
		hitx=(vars.mob[num].m_x/16);
		hity=(vars.mob[num].m_y/16);
		int xall=((vars.mob[num].m_x+7)/16);
		int yall=((vars.mob[num].m_y+15)/16);
		int hidy=((vars.mob[num].m_y+25)/16);
		return(((hitx==bx&hity==by)|(xall==bx&yall==by)|(hitx==bx&yall==by)|(xall==bx&hity==by)|(hitx==bx&hidy==by)|(xall==bx&hidy==by))?-1:0);
		
		
	}
	// dispatches to the hit box matching the mob's type
	public static int mob_coll_boom(int num,int bx,int by)throws Exception
	{
		// Any m_type outside 1 to 5 keeps ret at 0, so such a mob is never hit.
		int ret=0;
		if(vars.mob[num].m_type==1)ret=m1_coll_boom(num,bx,by);
		if(vars.mob[num].m_type==2)ret=m2_coll_boom(num,bx,by);
		if(vars.mob[num].m_type==3)ret=m3_coll_boom(num,bx,by);
		if(vars.mob[num].m_type==4)ret=m4_coll_boom(num,bx,by);
		if(vars.mob[num].m_type==5)ret=m5_coll_boom(num,bx,by);
		return(ret);
		
	}
	public static void boom(int r,int power,int center_x,int center_y)throws Exception
	{
		int hp_sum=0;
		
		// remaining power along each of the 360 rays
		int []ang=new int[360];
		int []mob_dmg=new int[32];
		int ci;
		int i;
		maps.setmap(0,center_x,center_y);
		for(i=0;i<=359;i++)
		{
			ang[i]=power;
		}
		// Each pass advances every ray one step, and a ray whose power has reached 0 is skipped
		// from then on.
		for(i=1;i<=r;i++)
		{
			for(int deg=0;deg<=359;deg++)
			if(ang[deg]>0)
			{
				
				int q1;
				if(deg>=180&deg<=360&i==1)
					q1=1;
				else q1=0;
				
				// both coordinates take the q1 offset
				int m;
				m=F.tI(F.M(F.C(F.fI(deg)),(F.fI(i))));
				int mx;
				mx=center_x+m+q1;
				
				m=F.tI(F.M(F.s(F.fI(deg)),(F.fI(i))));
				int my;
				my=center_y+m+q1;
				
				// The power left after subtracting this tile's value, clamped at 0, is what the
				// damage checks below use.
				ci=items.get_block(1,maps.getmap(mx,my));
				ang[deg]-=ci;
				if(ang[deg]<0)
					ang[deg]=0;
				if(coll_boom(mx,my)==-1)
				{
					// A ray adds twice its remaining power on each step that lands on the player,
					// so one ray can count several times.
					hp_sum+=ang[deg]*2;
				}
				for(int iz=0;iz<=31;iz++)
				{
					
					if((vars.mob[iz].m_hp>0)&&(mob_coll_boom(iz,mx,my)==-1))
					{
						mob_dmg[iz]+=ang[deg]*2;
					}
					
				}
				
				// block 27 explodes in a chain reaction
				if(maps.getmap(mx,my)==27)
				{
					// The nested call first writes 0 to its centre, so later rays reading this
					// tile do not trigger it again.
					boom(4,100,mx,my);
				}
				if(ang[deg]>0) // the ray still has power past this block
				{
					// The left-hand side is in 0..99, so about 30 in 100 cleared tiles go through
					// destroy_block_1 first.
					if(30>(M.RNG.nextInt()&Integer.MAX_VALUE)%100)
						items.destroy_block_1(maps.getmap(mx,my),mx,my);
					maps.setmap(0,mx,my);
				}
					
					
			}
		}
		// Integer average over 360 rays: 90 rays carrying 40 power give 7200, which becomes 20 hp.
		hp_sum=hp_sum/360;
		vars.hp-=hp_sum;
		for(int iz=0;iz<=31;iz++)
		{
			mob_dmg[iz]/=360;
			vars.mob[iz].m_hp-=mob_dmg[iz];
		}
		
	}
	public static void loaddrawfont()throws Exception
	{
		// Glyph k is cut at x offset k*8, size 8 by 8.
		Image x0=Image.createImage("/default_font.png");
		for(int k=0;k<=127;k++)
		{
			vars.font[k]=Lib_canvas.rotate_image_from_image(x0,(k*8),0,8,8,0);
		}
	}

}
