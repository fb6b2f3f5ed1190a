/*
 * Reads a text command, either typed into a form or taken line by line from a script, and splits
 * it into an upper-cased command word and up to eight integer arguments. call_comand then applies
 * it by setting the static values below or by calling other classes. call_console shows the form,
 * waits for Ok, and hands the text over through con_com; autoexec does the same for each script
 * line. Commands after JPEG_Q run only while cheats or autoexec_acces is nonzero.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public class console
  {

    /**
     * Like the switches below, 0 means off and -1 means on; any nonzero argument turns it on.
     */
    public static int weather=0;
    public static int bl_upd=0;
      public static int
        s_get_drp=0,
        s_spawn_mob=0,
        ai_upd=0,
        particle_upd=0,
        drw_back=0,
        drw_mobs=0,
        drp_phy=0,
        drw_sm=0,
        s_max_fps=0,
        s_jpeg_quality=0;
    /**
     * I_AM_CHEATER flips cheats between 0 and -1, and autoexec_acces is -1 only while autoexec
     * runs a script; either being nonzero opens the gated commands.
     */
    public static int cheats=0,autoexec_acces=0;
    /**
     * Command text shared by the form, the script reader and call_comand; it is reset to "" after
     * each use.
     */
    public static String con_com ="";
    public static int ref_drp=0;
      // autoupdate blocks
      // autospawn drops moves
      // autospawn mobs
      //  particle update
      //  draw backgroung
      //  draw blocks and mobs
      //  physic of drops
      //  draw smile

	public static void call_comand() throws Exception{
      String comand;
      int []args=new int[8];
      String argument="";
      if(con_com.indexOf(' ')>-1){
        comand=con_com.substring(0,con_com.indexOf(' ')).toUpperCase();
      }else{
        comand=con_com.toUpperCase();
      }
      if(con_com.indexOf(' ')>-1){
        // A space is appended so the last argument also ends in a space and is picked up by the
        // loop below.
        argument=con_com.substring(con_com.indexOf(' ')+1)+' ';
      }

      // Takes at most eight tokens, e.g. "PL_TP 10 20" gives args[0] from "10" and args[1] from
      // "20"; unused entries stay 0, so a command given no arguments acts as if given 0.
      for(int i=0;7>=i;i++){
        if(argument.indexOf(' ')!=-1){
           args[i]=S.parseInt(argument.substring(0,argument.indexOf(' ')));
           argument=argument.substring(argument.indexOf(' ')+1);
        }
        else break;
      }

    if(comand.compareTo("I_AM_CHEATER")==0){
      // A match toggles cheats between 0 and -1; any other value resets it to 0.
      if(args[0]==S.parseInt(String.valueOf('6')+(char)(0x36)+(char)(0x36)))
        cheats=cheats^-1;
      else
        cheats=0;
    }else
    if(comand.compareTo("HALT")==0){
          FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
    }else
    if(comand.compareTo("WEATHER")==0){
          if(args[0]==0){
              weather=0;
              }
          else{
              weather=-1;
              }
        }
    else
    if(comand.compareTo("MEGASPAWN")==0){
          mobs.megaspawn();
    }else
    if(comand.compareTo("REF_DRP")==0){
        if(args[0]==0){
          ref_drp=0;
        }else{
          ref_drp=-1;
        }
      }else
    if(comand.compareTo("BL_UPD")==0){
      if(args[0]==0){
            bl_upd=0;
        }else{
          bl_upd=-1;
        }
      }else
    if(comand.compareTo("GET_DRP")==0){
      if(args[0]==0){
              s_get_drp=0;
        }else{
          s_get_drp=-1;
        }
      }else
    if(comand.compareTo("AI_UPD")==0){
      if(args[0]==0){
              ai_upd=0;
        }else{
          ai_upd=-1;
        }
      }else
    if(comand.compareTo("PRT_UPD")==0){
      if(args[0]==0){
                particle_upd=0;
        }else{
          particle_upd=-1;
        }
      }else
    if(comand.compareTo("MAX_FPS")==0){
        // Stored as given, with no range check.
        s_max_fps=args[0];
      }else
    if(comand.compareTo("DRW_BACK")==0){
      if(args[0]==0){
          drw_back=0;
        }else{
          drw_back=-1;
        }
      }else
    if(comand.compareTo("DRW_MOBS")==0){
      if(args[0]==0){
          drw_mobs=0;
        }else{
          drw_mobs=-1;
        }
      }else
    if(comand.compareTo("DRP_PHY")==0){
      if(args[0]==0){
              drp_phy=0;
        }else{
          drp_phy=-1;
        }
      }else
    if(comand.compareTo("DRW_SM")==0){
      if(args[0]==0){
              drw_sm=0;
        }else{
          drw_sm=-1;
        }
      }else
    if(comand.compareTo("JPEG_Q")==0){
        s_jpeg_quality=args[0];
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        if(s_jpeg_quality>100){
          s_jpeg_quality=100;
        }else
        if(s_jpeg_quality<0){
          s_jpeg_quality=0;
        }
        } else
        if((cheats|autoexec_acces)!=0){
        if(comand.compareTo("TIME")==0){
         vars.game_time=(args[0]);
        }else
        if(comand.compareTo("FLY")==0){
            if(args[0]==0){
                vars.fly=0;
              }else{
                  vars.fly=-1;
                }
          }else
          if(comand.compareTo("PL_HP")==0){
              vars.hp=(args[0]);
        }else
          if(comand.compareTo("PL_TP")==0){
              vars.x=(args[0]);
              vars.y=(args[1]);
        }else
        if(comand.compareTo("GAMEMODE")==0){
              vars.gamemode=(args[0]);
        }else
        if(comand.compareTo("X_ITEM")==0){
          items.set_item(args[0],args[1],args[2]);
        }else
        if(comand.compareTo("X_BLOCK")==0){
          items.set_block(args[0],args[1],args[2]);
        }else
          if(comand.compareTo("X_TOOLS")==0){
          items.set_tool(args[0],args[1],args[2]);
          }else
        if(comand.compareTo("X_RESET")==0){
          items.loaditems();
          items.loadblocks();
          items.loadcraft();
          items.loadtools();
          }else
        if(comand.compareTo("KILL_MOBS")==0){
            // Clears type and hp for mob slots 0 to 31, so vars.mob needs at least 32 entries.
            for(int mob=0;31>=mob;mob++){
              vars.mob[mob].m_type=0;
            vars.mob[mob].m_hp=0;
            }
        }else
        if(comand.compareTo("SPAWN")==0){
            // With spawn tile (10, 5) this gives x = 164 and y = 80.
            vars.x=(worldgen.get_spawn_x()*16)+4;
            vars.y=(worldgen.get_spawn_y()*16);
          }else
        if(comand.compareTo("SPAWN_MOBS")==0){
          if(args[0]==0){
              s_spawn_mob=0;
              }else{
                  s_spawn_mob=-1;
                }
            }
      }
    }
  public static void call_console() throws Exception{
     int indx;
     Command ok;
       FW.F=new Form("");
       FW.F.setCommandListener(FW.fw);
     // The index returned here is passed to FS.ja once Ok is pressed, and its result becomes
     // con_com.
     indx=FS.Lj("Enter comand:",con_com,32,javax.microedition.lcdui.TextField.ANY);
       Display.getDisplay(FW.fw).setCurrent(FW.F);
       FW.CD=FW.F;
     ok=new Command("Ok",Command.OK,1);
     FW.CD.addCommand(ok);
     M.T.repaint();
     M.T.serviceRepaints();
     Thread.sleep(100);
     // wait until "Ok" is pressed, consuming every other command
     Command pressed;
     // Polls FW.LC with no sleep, so this thread spins until it holds this same ok object.
     do{
        pressed=FW.LC;
      }while(pressed!=ok);
     FW.LC=null;
     con_com =FS.ja(indx);
     Display.getDisplay(FW.fw).setCurrent(M.T);
     FW.CD=M.T;
    console.call_comand();
     // Skipped if call_comand throws, leaving con_com holding the failed text.
     con_com ="";
}
   public static void autoexec(String s)throws Exception{
     InputStream in=null;
     String current_line;
     System.out.println("Autoexec start!");
     // Set before reading, so every script line passes the gate on the cheat-only commands.
     autoexec_acces=-1;
     in=S.r(s); // start file autoexec
     if(in!=null){ // open
       try{
       while(true){
         current_line=S.nl(in);
         // Only an exact, case-sensitive "_end" line stops the loop.
         if(current_line.compareTo("_end")==0){
           break; // end of file
           }
         con_com =current_line;
         console.call_comand();
       }
       }finally{ // also when a line throws
       // Runs both on normal end and when a line throws, so script access is always dropped.
       S.r(in); // close file autoexec
       autoexec_acces=0;
       con_com ="";
       }
       // Returns early because the finally block has already reset both fields.
       return;
     }
     con_com ="";
     autoexec_acces=0;
   }
   }
