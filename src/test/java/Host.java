// Test helper: the MicroEmulator device, the canvas, and a flat world to act in.
public class Host
  {
    static void start()throws Exception{
      // M.T is static, so the emulator and canvas are made once per JVM and shared by every test.
      if(M.T==null){
        org.microemu.app.Headless.main(new String[0]);
        new M();
        }
      }
    // stone from row 64 down, air above, every switch off, the player standing at (100,62)
    static void flat()throws Exception{
      start();
      for(int x=0;x<=255;x++){
        for(int y=0;y<=127;y++){
          maps.map[x][y]=(y>=64)?3:0;
          maps.i_map[x][y]=0;
          }
        maps.back_map[x]=64;
        }
      // Every optional switch is off, so each test turns on only what it checks.
      console.weather=console.bl_upd=console.s_get_drp=console.s_spawn_mob=console.ai_upd=0;
      console.particle_upd=console.drw_back=console.drw_mobs=console.drp_phy=console.drw_sm=console.s_max_fps=0;
      console.cheats=0;
      for(int i=0;i<=35;i++) vars.inv[i].item_i=vars.inv[i].sum_i=0;
      for(int i=0;i<=255;i++) vars.drop[i].item_d=vars.drop[i].sum_d=vars.particles[i].typ_p=0;
      for(int i=0;i<=31;i++) vars.mob[i].m_type=vars.mob[i].m_hp=vars.b_chest[i]=0;
      vars.x=100*16;
      vars.y=62*16;
      vars.vely=vars.fly=vars.gamemode=vars.invslot=0;
      vars.hp=20;
      // The cursor starts one cell right of the player's lower half.
      vars.curx=101;
      vars.cury=63;
      M.keys=M.pressed=0;
      }
    static void ticks(int n)throws Exception{
      // Calls tick on the test thread; run's loop is never started here.
      for(int i=0;i<n;i++) M.tick();
      }
    static void fill(int id,int x0,int y0,int x1,int y1){
      for(int x=x0;x<=x1;x++) for(int y=y0;y<=y1;y++) maps.map[x][y]=id;
      }
}
