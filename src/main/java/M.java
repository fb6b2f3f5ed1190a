/*
 * Runs the game on a canvas that owns an off-screen image: every drawing step paints into that
 * image, and paint only copies it to the screen. The run thread seeds the generator, builds the
 * world, runs the start-up script and puts the player at the spawn cell, then calls tick forever.
 * Key events arrive on the event thread and only set bits. Each tick takes the pressed bits under
 * the canvas lock, moves the player and acts at the cursor, then updates drops, mobs and
 * particles, places the camera, draws, and waits out the frame limit. World, player and switches
 * live in static fields shared with the other modules.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

// the game canvas and its loop
public class M extends Canvas implements Runnable
  {
    public static int []IC=new int[2];
    /**
     * rnd draws from this one shared generator, so seeding it with setSeed makes later draws
     * repeat.
     */
    public static java.util.Random RNG=new java.util.Random();
    /**
     * Set by the constructor. tick locks on it and draw repaints it, so an M must exist before the
     * first tick.
     */
    public static M T;
    public static Graphics G;
    public static Image I; // the off-screen image that G draws on
    /**
     * Canvas size, read once at construction; camera, draw, particles and bl_upd size the view
     * with it.
     */
    public static int W,H;
    // keys: the digits 0..9 are bits 0..9, then these
    public static final int K_STAR=1<<10,K_POUND=1<<11,K_LEFT=1<<12,K_RIGHT=1<<13,K_UP=1<<14,K_DOWN=1<<15,K_FIRE=1<<16;
    /**
     * Both fields are volatile because the event thread writes them and the game thread reads
     * them. A press stays in pressed even if the key is released before the tick, so a short tap
     * is not lost.
     */
    public static volatile int keys=0,pressed=0; // held now, pressed since the last tick
    public static int taps=0; // pressed, as this tick took them
    /**
     * keyPressed sets these to -1 (star and pound); tick reads them.
     */
    public static volatile int con_req=0,show_map=0;
    /**
     * dig is reset whenever fire is let go or the cursor moves, so progress only adds up on one
     * cell held without a break.
     */
    public static int dig=0,dig_x=-1,dig_y=-1; // mining: the sum so far and its cell
    public static int frames=0;
    /**
     * pace counts frames per second into vars.fps and spaces the ticks from last_tick.
     */
    public static long fps_time=0,last_tick=0;

    public M(){
      T=this;
      W=getWidth();
      H=getHeight();
      // The image has the canvas size, and G draws on it from the game thread.
      I=Image.createImage(W,H);
      G=I.getGraphics();
      }
    protected void paint(Graphics g){
      g.drawImage(I,0,0,Graphics.TOP|Graphics.LEFT);
      }
    /**
     * Maps a key code to its bit: digits first, then star and pound, then game actions. A key with
     * none of these gives 0, so OR-ing it changes nothing. Example: KEY_NUM7 gives 1<<7 = 128, the
     * bit tick tests for the craft menu.
     */
    int key_bit(int k){
      if(k>=KEY_NUM0&k<=KEY_NUM9) return 1<<(k-KEY_NUM0);
      if(k==KEY_STAR) return K_STAR;
      if(k==KEY_POUND) return K_POUND;
      int a=getGameAction(k);
      return a==LEFT?K_LEFT:a==RIGHT?K_RIGHT:a==UP?K_UP:a==DOWN?K_DOWN:a==FIRE?K_FIRE:0;
      }
    /**
     * Synchronized on the canvas, the same lock tick takes, so a press cannot land between the
     * copy into taps and the clearing of pressed.
     */
    protected synchronized void keyPressed(int k){
      int b=key_bit(k);
      // Every press decides the map view: pound shows it, and any other key hides it again.
      show_map=(b==K_POUND)?-1:0;
      if(b==K_STAR) con_req=-1;
      keys|=b;
      pressed|=b;
      }
    protected void keyReleased(int k){
      // Only the held bit is cleared; a tap stays in pressed until the next tick takes it.
      keys&=~key_bit(k);
      }

    public void run(){
      // An exception from any tick leaves the loop and ends the thread after printing.
      try{
        // The seed comes from the clock, so each start builds a different world.
        randoms.srand((int)System.currentTimeMillis());
        worldgen.genworld();
        worldgen.drawmap();
        testmodule.loaddrawfont();
        console.autoexec("/autoexec.cfg");
        mods.reset_data();
        // Spawn cell to pixels at 16 a cell; +4 centres the 8-pixel-wide body in its cell.
        // Example: spawn x 127 gives 127*16+4 = 2036.
        vars.x=(worldgen.get_spawn_x()*16)+4;
        vars.y=(worldgen.get_spawn_y()*16);
        while(true) tick();
        }
      catch(Exception e){
        e.printStackTrace();
        }
      }

    /**
     * Runs one frame. Input comes first, movement before the camera, and the camera before draw,
     * so the picture shows this tick's positions.
     */
    public static void tick()throws Exception{
      synchronized(T){ // keyPressed sets bits on the event thread
        // taps holds this tick's presses, and pressed starts empty for the next tick.
        taps=pressed;
        pressed&=~taps;
        }
      if(con_req!=0){
        con_req=0;
        // Held keys are cleared so no key stays down after the console returns.
        keys=0;
        console.call_console();
        }
      // Key 7 opens the crafting list; craft_menu blocks this thread until a command is chosen.
      if((taps&1<<7)!=0) craft_menu();
      player();
      act();
      drops();
      if(console.ai_upd!=0){
        mobs.update_ai();
        for(int m=0;m<=31;m++) if(vars.mob[m].m_type!=0) mob_phy(m);
        }
      // & evaluates both sides, so rnd is drawn every tick even with spawning off; with it on, the
      // chance is 1 in 500 a tick.
      if(console.s_spawn_mob!=0&rnd(500)==0) mobs.megaspawn();
      if(console.bl_upd!=0) bl_upd();
      particles();
      mods.code();
      vars.game_time++;
      camera();
      if(show_map!=0) worldgen.drawmap();
      else draw();
      pace();
      }

    /**
     * Masking the sign bit gives 0..2^31-1 before the modulo, so the result lies in 0..n-1; n must
     * be positive. Example: a raw 0xFFFFFFFB masks to 2147483643, and 2147483643 % 500 is 143.
     */
    public static int rnd(int n){
      return (RNG.nextInt()&Integer.MAX_VALUE)%n;
      }
    // -1 where a cell under the box (bx,by,w,h) blocks
    public static int box_coll(int bx,int by,int w,int h)throws Exception{
      // Tests every cell the box touches, from column bx/16 to (bx+w-1)/16. Example: the player
      // box at x 1604, w 8, spans 1604..1611, which is only column 100.
      for(int i=bx/16;i<=(bx+w-1)/16;i++)
        for(int j=by/16;j<=(by+h-1)/16;j++)
          if(items.get_block(2,maps.getmap(i,j))==1) return -1;
      return 0;
      }
    // who: -1 the player, else a mob
    static int coll(int who)throws Exception{
      // The player is an 8 by 32 box at (vars.x, vars.y).
      if(who<0) return box_coll(vars.x,vars.y,8,32);
      return mobs.mob_coll(who,vars.mob[who].m_type);
      }
    static void move_y(int who,int d){
      if(who<0) vars.y+=d;
      else vars.mob[who].m_y+=d;
      }
    // moves the body vely pixels up, one at a time: -1 landed, 1 hit a ceiling, 0 free
    static int fall(int who,int vely)throws Exception{
      // vely counts upward while screen y grows downward, so a positive vely steps by -1.
      int s=(vely>0)?-1:1;
      for(int i=0;i<Math.abs(vely);i++){
        move_y(who,s);
        if(coll(who)!=0){
          // Moving one pixel at a time and backing out of the first blocked pixel keeps a fast
          // body from passing through a block. -s is -1 when falling stopped (landed) and 1 when
          // rising stopped.
          move_y(who,-s);
          return -s;
          }
        }
      return 0;
      }
    static void step(int dx,int dy)throws Exception{
      // The whole move is undone if it ends blocked, so the player can stop up to velx-1 pixels
      // short of a wall.
      vars.x+=dx;
      vars.y+=dy;
      if(coll(-1)!=0){
        vars.x-=dx;
        vars.y-=dy;
        }
      }

    public static void player()throws Exception{
      // Held keys and this tick's taps both count, so a tap shorter than a tick still moves once.
      int k=keys|taps;
      if((k&K_LEFT)!=0){ vars.posi=0; step(-vars.velx,0); }
      if((k&K_RIGHT)!=0){ vars.posi=1; step(vars.velx,0); }
      if(vars.fly!=0){
        // Flying has no gravity; up and down move by velx like the sideways moves.
        vars.vely=0;
        if((k&K_UP)!=0) step(0,-vars.velx);
        if((k&K_DOWN)!=0) step(0,vars.velx);
        }
      else{
        // Samples the body's centre column: feet at 30 pixels down, body at 16.
        int feet=maps.getmap((vars.x+4)/16,(vars.y+30)/16);
        int body=maps.getmap((vars.x+4)/16,(vars.y+16)/16);
        int wet=(body==50|body==51)?-1:0;
        if((k&K_UP)!=0){
          // Jump speed: 5 with cell 49 at the feet, 4 with the body in cell 50 or 51, otherwise 7
          // only when standing, which is tested by the box one pixel lower being blocked.
          if(feet==49) vars.vely=5;
          else if(wet!=0) vars.vely=4;
          else if(box_coll(vars.x,vars.y+1,8,32)!=0) vars.vely=7;
          }
        // Fall speed floor: -5 on cell 49, -4 when wet, else -32. Example: in cell 50, vely falls
        // by acc each tick down to -4, so the body sinks at most 4 pixels a tick.
        vars.min_vely=(feet==49)?-5:(wet!=0)?-4:-32;
        vars.vely-=vars.acc;
        if(vars.vely<vars.min_vely) vars.vely=vars.min_vely;
        if(fall(-1,vars.vely)!=0) vars.vely=0;
        }
      // Keeps the 8 by 32 body inside a world of 4096 by 2048 pixels, which is 256 by 128 cells of
      // 16.
      vars.x=Math.max(0,Math.min(vars.x,4096-8));
      vars.y=Math.max(0,Math.min(vars.y,2048-32));
      }

    public static void mob_phy(int m)throws Exception{
      R_2 b=vars.mob[m];
      // Gravity for mobs is 1 a tick, applied after mob_phy_ctrl steers. Landing (r<0) sets m_jmp
      // and clears m_fall; a ceiling only stops the rise.
      mobs.mob_phy_ctrl(m);
      b.m_vely--;
      if(b.m_vely<b.m_min_vely) b.m_vely=b.m_min_vely;
      int r=fall(m,b.m_vely);
      if(r!=0) b.m_vely=0;
      if(r<0){
        b.m_jmp=-1;
        b.m_fall=0;
        }
      }

    // the cursor, the inventory slot, fighting, mining and placing
    public static void act()throws Exception{
      // Cursor and slot keys read taps only, so each acts once a press; fire also reads held keys,
      // so mining goes on while it is held.
      int p=taps,k=keys|p;
      int cx=(vars.x+4)/16,cy=(vars.y+16)/16;
      if((p&1<<2)!=0) vars.cury--;
      if((p&1<<8)!=0) vars.cury++;
      if((p&1<<4)!=0) vars.curx--;
      if((p&1<<6)!=0) vars.curx++;
      // Keeps the cursor within 3 cells of the player's centre cell and inside 0..255 by 0..127.
      // Example: with the player in column 100, curx 110 becomes 103.
      vars.curx=Math.max(Math.max(cx-3,0),Math.min(vars.curx,Math.min(cx+3,255)));
      vars.cury=Math.max(Math.max(cy-3,0),Math.min(vars.cury,Math.min(cy+3,127)));
      // +35 mod 36 steps back one without going negative: slot 0 goes to 35.
      if((p&1<<1)!=0) vars.invslot=(vars.invslot+35)%36;
      if((p&1<<3)!=0) vars.invslot=(vars.invslot+1)%36;
      R_0 hand=vars.inv[vars.invslot];
      // An empty stack counts as holding item 0.
      int h=(hand.sum_i>0)?hand.item_i:0;
      int fire=k&(K_FIRE|1<<5);
      if(fire==0|vars.curx!=dig_x|vars.cury!=dig_y) dig=0;
      dig_x=vars.curx;
      dig_y=vars.cury;
      // Mob hits read taps only, so one press hits once however long it is held; damage is at
      // least 1.
      if((p&(K_FIRE|1<<5))!=0)
        for(int m=0;m<=31;m++)
          if(vars.mob[m].m_type!=0&&testmodule.mob_coll_boom(m,vars.curx,vars.cury)==-1&&mods.use_e(h,m,vars.curx,vars.cury)==-1)
            vars.mob[m].m_hp-=Math.max(1,items.get_tool(4,h));
      int id=maps.getmap(vars.curx,vars.cury);
      if(fire!=0&&id!=0&&mods.use_bl(vars.curx,vars.cury)==-1){
        // The faster dig rate needs tool field 0 to equal block field 4.
        int match=(items.get_tool(0,h)==items.get_block(4,id))?-1:0;
        if(vars.gamemode==1) items.destroy_block_cr(id,vars.curx,vars.cury);
        else{
          // Each tick adds tool field 3 on a match, else 1, until block field 1 is reached.
          // Example: with field 1 at 9 and no match, the ninth tick breaks the cell.
          dig+=(match!=0)?items.get_tool(3,h):1;
          if(dig>=items.get_block(1,id)){
            dig=0;
            maps.setmap(0,vars.curx,vars.cury);
            // destroy_block_1 runs when block field 5 is 0, or when a matching tool's field 2
            // reaches field 5; otherwise destroy_block_0 runs.
            if(items.get_block(5,id)==0|(match!=0&items.get_tool(2,h)>=items.get_block(5,id)))
              items.destroy_block_1(id,vars.curx,vars.cury);
            else items.destroy_block_0(id,vars.curx,vars.cury);
            // Only items whose field 0 is 1 wear down, by one per broken cell; at 0 the slot
            // empties.
            if(items.get_item(0,h)==1&&--hand.sum_i<1) hand.item_i=0;
            }
          }
        }
      // Bit 0 places: only an item whose field 0 is 0, into an empty cell, where coll_boom gives 0
      // and set_block_code returns 0. The item id is written as the block id.
      if((p&1)!=0&&mods.use_bl(vars.curx,vars.cury)==-1&&h!=0&&items.get_item(0,h)==0&&id==0
         &&testmodule.coll_boom(vars.curx,vars.cury)==0&&items.set_block_code(h,vars.curx,vars.cury)==0){
        maps.setmap(h,vars.curx,vars.cury);
        if(--hand.sum_i<1) hand.item_i=0;
        }
      }

    // puts sum of id into the inventory; returns what does not fit
    public static int give(int id,int sum)throws Exception{
      // Each pass picks a slot. A partial stack of id below max (second loop) wins over an empty
      // slot (first loop), and both scans end on the lowest index. It stops when no slot is found
      // or max is below 1, and returns what is left. Example: max 64, a slot holding 62, adding 5:
      // 2 go there, then 3 into the lowest empty slot.
      int max=items.get_item(2,id);
      while(sum>0){
        int s=-1;
        for(int i=35;i>=0;i--) if(vars.inv[i].item_i==0|vars.inv[i].sum_i<1) s=i;
        for(int i=35;i>=0;i--) if(vars.inv[i].item_i==id&vars.inv[i].sum_i>0&vars.inv[i].sum_i<max) s=i;
        if(s<0|max<1) break;
        R_0 c=vars.inv[s];
        // A freed slot may still carry an old id with count 0, so it is relabelled.
        if(c.sum_i<1){
          c.item_i=id;
          c.sum_i=0;
          }
        int n=Math.min(sum,max-c.sum_i);
        c.sum_i+=n;
        sum-=n;
        }
      return sum;
      }

    public static void drops()throws Exception{
      for(int d=0;d<=255;d++){
        R_1 r=vars.drop[d];
        // A slot with no item or no count is free.
        if(r.item_d<1|r.sum_d<1) continue;
        if(console.drp_phy!=0){
          // Speed grows by 1 a tick and the drop moves pixel by pixel. A blocked pixel steps back
          // and zeroes the speed, and the remaining steps of that tick are tried and undone the
          // same way.
          r.vel_d++;
          for(int i=0;i<r.vel_d;i++){
            r.y_d++;
            if(box_coll(r.x_d,r.y_d,8,8)!=0){
              r.y_d--;
              r.vel_d=0;
              }
            }
          }
        // Pickup happens when the 8x8 drop overlaps the 8x32 player box. What give cannot fit
        // stays in the drop, so with a full inventory it stays on the ground.
        if(console.s_get_drp!=0&r.x_d+8>vars.x&r.x_d<vars.x+8&r.y_d+8>vars.y&r.y_d<vars.y+32)
          r.sum_d=give(r.item_d,r.sum_d);
        }
      }

    static int count(int id){
      int n=0;
      // Sums every slot holding id, so for a tool this adds up durability.
      for(int i=0;i<=35;i++) if(vars.inv[i].item_i==id) n+=vars.inv[i].sum_i;
      return n;
      }
    // -1 where recipe r can be made now
    public static int can_craft(int r)throws Exception{
      // Recipe field 2 is the result, and 0 there means no recipe. Field 4 equal to 1 requires
      // cell 29 under the cursor.
      if(items.get_craft(2,r,0)==0) return 0;
      if(items.get_craft(4,r,0)==1&maps.getmap(vars.curx,vars.cury)!=29) return 0;
      // Up to four ingredient slots, with field 0 the item and field 1 the amount; an item of 0 is
      // skipped.
      for(int s=0;s<=3;s++){
        int c=items.get_craft(0,r,s);
        if(c!=0&count(c)<items.get_craft(1,r,s)) return 0;
        }
      return -1;
      }
    public static void craft(int r)throws Exception{
      // Does not call can_craft itself. Each ingredient is taken from the lowest slots first, and
      // emptied slots are cleared. The result goes through give, and what does not fit becomes a
      // drop at the player.
      for(int s=0;s<=3;s++){
        int c=items.get_craft(0,r,s),n=items.get_craft(1,r,s);
        for(int i=0;i<=35&n>0&c!=0;i++)
          if(vars.inv[i].item_i==c){
            int t=Math.min(n,vars.inv[i].sum_i);
            vars.inv[i].sum_i-=t;
            n-=t;
            if(vars.inv[i].sum_i<1) vars.inv[i].item_i=0;
            }
        }
      int id=items.get_craft(2,r,0);
      vars.createdrop(id,give(id,items.get_craft(3,r,0)),vars.x,vars.y);
      }
    static void craft_menu()throws Exception{
      // Runs on the game thread and blocks it. rec maps list rows to recipe numbers, and the loop
      // polls every 50 ms until the command listener stores a command in FW.LC.
      int []rec=new int[67];
      int n=0;
      List l=new List("Craft",List.IMPLICIT);
      for(int r=0;r<=66;r++)
        if(can_craft(r)!=0){
          rec[n++]=r;
          // A row reads as result id and count, for example "4 x4" for four of item 4.
          l.append(items.get_craft(2,r,0)+" x"+items.get_craft(3,r,0),null);
          }
      l.addCommand(new Command("Back",Command.BACK,1));
      l.setCommandListener(FW.fw);
      // Cleared before the list is shown, so an earlier command cannot end the wait.
      FW.LC=null;
      Display.getDisplay(FW.fw).setCurrent(l);
      FW.CD=l;
      Command c;
      do{
        Thread.sleep(50);
        c=FW.LC;
        }while(c==null);
      FW.LC=null;
      // Only SELECT with a row chosen crafts; Back only returns.
      if(c==List.SELECT_COMMAND&l.getSelectedIndex()>=0) craft(rec[l.getSelectedIndex()]);
      Display.getDisplay(FW.fw).setCurrent(T);
      FW.CD=T;
      keys=0;
      }

    // spawner blocks in the chunks in view
    public static void bl_upd()throws Exception{
      // Walks the chunks of 16 by 16 cells (256 pixels) that the view touches. Example: camx 1500
      // and W 240 give chunks 5 and 6. In a chunk where upd_logic gives -1, each cell 76 with
      // nonzero info has a 1 in 500 chance a tick of creating mob type info two cells above it.
      for(int cx=vars.camx/256;cx<=(vars.camx+W)/256;cx++)
        for(int cy=vars.camy/256;cy<=(vars.camy+H)/256;cy++)
          if(mods.upd_logic(cx,cy)==-1)
            for(int i=cx*16;i<cx*16+16;i++)
              for(int j=cy*16;j<cy*16+16;j++)
                if(maps.getmap(i,j)==76&&maps.getmapinfo(i,j)!=0&&rnd(500)==0)
                  mobs.create_mob(maps.getmapinfo(i,j),i*16,(j-2)*16);
      }

    public static void particles()throws Exception{
      // With weather on, at most one particle is added a tick, in the first free slot, at a random
      // x along the top of the view.
      for(int i=0;i<=255&console.weather!=0;i++)
        if(vars.particles[i].typ_p==0){
          vars.particles[i].typ_p=1;
          vars.particles[i].x_p=vars.camx+rnd(W);
          vars.particles[i].y_p=vars.camy;
          break;
          }
      for(int i=0;i<=255&console.particle_upd!=0;i++){
        R_3 r=vars.particles[i];
        if(r.typ_p==0) continue;
        // Falls 4 pixels a tick; it is freed on a blocking cell or below the view.
        r.y_p+=4;
        if(box_coll(r.x_p,r.y_p,1,1)!=0|r.y_p>vars.camy+H) r.typ_p=0;
        }
      }

    public static void camera(){
      // Centres the view on the player's middle (x+4, y+16) and clamps it into the world. Example
      // with W 240: x 100 gives 104-120 = -16, clamped to 0.
      vars.camx=Math.max(0,Math.min(vars.x+4-W/2,4096-W));
      vars.camy=Math.max(0,Math.min(vars.y+16-H/2,2048-H));
      }

    static void draw()throws Exception{
      // Draws back to front: sky, cells, drops, mobs, particles, mod layer, player, cursor, GUI.
      // serviceRepaints then waits for paint to copy the image.
      int cx=vars.camx,cy=vars.camy;
      G.setColor(0x80c0ff);
      G.fillRect(0,0,W,H);
      for(int i=cx/16;i<=(cx+W)/16&i<=255;i++)
        for(int j=cy/16;j<=(cy+H)/16;j++){
          int id=maps.getmap(i,j);
          if(id!=0) G.drawImage(items.tex[items.get_block(0,id)],i*16-cx,j*16-cy,Graphics.TOP|Graphics.LEFT);
          else if(console.drw_back!=0&j>=maps.back_map[i]){
            G.setColor(0x302820);
            G.fillRect(i*16-cx,j*16-cy,16,16);
            }
          }
      for(int d=0;d<=255;d++){
        R_1 r=vars.drop[d];
        if(r.item_d<1|r.sum_d<1) continue;
        // Items whose field 0 is 0 use their block's 8-pixel texture; others use their 8-pixel
        // item image.
        G.drawImage((items.get_item(0,r.item_d)==0)?items.tex8[items.get_block(0,r.item_d)]:items.item8[items.get_item(1,r.item_d)],r.x_d-cx,r.y_d-cy,Graphics.TOP|Graphics.LEFT);
        }
      if(console.drw_mobs!=0) mobs.draw_mobs();
      G.setColor(0x2040ff);
      for(int i=0;i<=255;i++)
        if(vars.particles[i].typ_p!=0) G.drawLine(vars.particles[i].x_p-cx,vars.particles[i].y_p-cy,vars.particles[i].x_p-cx,vars.particles[i].y_p-cy+3);
      mods.drw();
      if(console.drw_sm!=0){
        G.setColor(0xffff00);
        G.fillArc(vars.x-cx,vars.y-cy,8,8,0,360);
        G.setColor(0);
        G.drawArc(vars.x-cx+2,vars.y-cy+2,4,4,180,180);
        }
      G.setColor(0xff0000);
      // A width of 15 outlines 16 pixels, one full cell.
      G.drawRect(vars.curx*16-cx,vars.cury*16-cy,15,15);
      mods.drw_gui();
      T.repaint();
      T.serviceRepaints();
      }

    static void pace()throws Exception{
      // Once a second, the frame count becomes vars.fps. With s_max_fps above 0, it sleeps until
      // 1000/s_max_fps ms after the last tick. Example: 10 gives 100 ms a tick.
      long now=System.currentTimeMillis();
      frames++;
      if(now-fps_time>=1000){
        vars.fps=frames;
        frames=0;
        fps_time=now;
        }
      if(console.s_max_fps>0&&last_tick+1000/console.s_max_fps>now) Thread.sleep(last_tick+1000/console.s_max_fps-now);
      // Stamped after the sleep, so the next wait counts from here.
      last_tick=System.currentTimeMillis();
      }
}
