public class mods
  {
    /**
     * Extension hooks: every body here is empty, and the int ones always return -1.
     */
    public static int
    upd_logic(int x,int y)throws Exception{
      // chunk x x chunk y
      return -1;
      }
    public static int
    use_bl(int X,int Y)throws Exception{
      // block
      return -1;
      }
    public static int
    use_e(int id,int target,int x,int y)throws Exception{
      return -1;
      }
    public static void
    drw()throws Exception{
    //code for draw chunk
      }
    public static void
    code()throws Exception{
    //code for loop
      }
    public static int
    drw_gui()throws Exception{
    //draw gui
      return -1;
      }
    /**
     * No-op: reset, save and load leave all state unchanged.
     */
    public static void
    reset_data()throws Exception{
      // reset mdata
      }
    public static void
    save_data()throws Exception
      {
      // save m funct
      }
    public static void
    load_data()throws Exception{
    // loade mfunc
     }
}
