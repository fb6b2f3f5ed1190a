/*
 * Starts the whole MIDlet in MicroEmulator and drives it as a player would. It waits for the loop,
 * then checks the generated world and the start-up script's results. It types two console lines
 * after star, and crafts with key 7.
 */
import static org.junit.Assert.*;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import org.junit.Test;

// The real MIDlet, started by MicroEmulator as a player starts it.
public class StartTest
  {
    /**
     * Polls every 20 ms and fails with the message after 60 seconds.
     */
    static void wait_for(String what,java.util.concurrent.Callable<Boolean> c)throws Exception{
      long end=System.currentTimeMillis()+60000;
      while(!c.call()){
        assertTrue(what,System.currentTimeMillis()<end);
        Thread.sleep(20);
        }
      }
    /**
     * Reads the first command through reflection on the non-public getCommands.
     */
    static Command ok(Displayable d)throws Exception{
      java.lang.reflect.Method m=Displayable.class.getDeclaredMethod("getCommands");
      m.setAccessible(true);
      return (Command)((java.util.Vector)m.invoke(d)).elementAt(0);
      }

    @Test public void start_console_and_crafting()throws Exception{
      org.microemu.app.Headless.main(new String[]{"--usesystemclassloader","FW"});
      wait_for("the game loop runs",()->vars.game_time>0);
      assertEquals(worldgen.get_spawn_x()*16+4,vars.x);
      // Row 127 is all 6 in a generated world.
      for(int x=0;x<=255;x++) assertEquals(6,maps.map[x][127]);
      assertTrue(maps.back_map[0]>=58&maps.back_map[0]<=63);
      // Each cell 28 must have its i_map slot set in b_chest.
      for(int x=0;x<=255;x++) for(int y=0;y<=127;y++)
        if(maps.map[x][y]==28) assertEquals(-1,vars.b_chest[maps.i_map[x][y]]);
      // autoexec.cfg ran with access, then dropped it
      assertEquals(-1,console.ai_upd);
      assertEquals(-1,console.bl_upd);
      assertEquals(0,console.autoexec_acces);
      assertEquals(30,console.s_max_fps);
      assertSame(M.T,FW.CD);

      // * opens the console; text typed into the focused field runs on Ok and the game comes back
      org.microemu.DisplayAccess da=org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess();
      org.microemu.device.j2se.J2SEInputMethod im=
        (org.microemu.device.j2se.J2SEInputMethod)org.microemu.device.DeviceFactory.getDevice().getInputMethod();
      String[] typed={"max_fps 0","weather 1"};
      for(String t:typed){
        da.keyPressed(Canvas.KEY_STAR);
        wait_for("the console form",()->da.getCurrent() instanceof Form);
        boolean[] shown={false};
        // A callSerially task runs after the events queued before it, so the form has handled its
        // own events before text is pasted.
        Display.getDisplay(FW.fw).callSerially(()->shown[0]=true);
        wait_for("the form's own events",()->shown[0]);
        im.clipboardPaste(t);
        assertEquals(t,((TextField)FW.F.get(0)).getString());
        // Ok runs the typed line and returns to the canvas.
        da.commandAction(ok(FW.F),FW.F);
        wait_for("the game canvas again",()->da.getCurrent()==M.T);
        }
      assertEquals(0,console.s_max_fps);
      assertEquals(-1,console.weather);

      // 7 lists what can be made; choosing planks turns one wood into four planks
      vars.inv[35].item_i=9;
      vars.inv[35].sum_i=2;
      // Calling keyPressed directly sets the 7 bit, which the next tick reads.
      M.T.keyPressed(Canvas.KEY_NUM7);
      wait_for("the crafting list",()->FW.CD instanceof List);
      List l=(List)FW.CD;
      int planks=-1;
      for(int i=0;i<l.size();i++) if(l.getString(i).equals("4 x4")) planks=i;
      assertTrue(planks>=0);
      l.setSelectedIndex(planks,true);
      // Passing SELECT to the listener ends craft_menu's wait.
      FW.fw.commandAction(List.SELECT_COMMAND,l);
      wait_for("the game canvas after crafting",()->FW.CD==M.T);
      assertEquals(1,vars.inv[35].sum_i);
      assertTrue(M.count(4)>=4);
      }
}
