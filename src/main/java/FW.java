/*
 * Starts the program: on first start it creates an M screen, shows it and runs M.T on a new
 * thread, while later starts only show the saved displayable CD again. Command presses are just
 * stored in LC for other code to read.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

// the MIDlet: the program's start
public class FW extends MIDlet implements CommandListener
  {
    public static FW fw;
    public static Form F;          // the form in use
    public static Displayable CD;  // the displayable shown
    /**
     * Volatile, because LC is written on the event thread and read elsewhere, such as by the
     * thread started in startApp.
     */
    public static volatile Command LC; // the last command pressed

    public FW(){
      fw=this;
      }
    public void startApp(){
      // A null M.T marks the first start, so resuming after pauseApp starts no second thread.
      if(M.T==null){
        CD=new M();
        Display.getDisplay(this).setCurrent(CD);
        new Thread(M.T).start();
        }
      else Display.getDisplay(this).setCurrent(CD);
      }
    public void pauseApp(){
      }
    public void destroyApp(boolean unconditional){
      notifyDestroyed();
      }
    public void commandAction(Command c,Displayable d){
      LC=c;
      }
}
