// subs:
public class R_2
   {
        public  int m_type=0; // type_tab
        public  int m_x=0; // x
        public  int m_y=0; // y
        public  int m_posi=0;// pos(direction)/i_type/post
        public  int m_velx=0; //  velocity x/cd1/cdw
        public  int m_vely=0; //  velocity y/cd2/cdg
        public  int m_ani=0; // animation version / cd3
        public  int m_min_vely=0; //m_hp not use
        public  int m_hp=0; // hp / inv/craft/srv_cd1
        public  int m_del=0; // id=prt/cd4
        public  int m_fall=0; // fallen / cd5
        public  int m_jmp=0; // jumping / cd6
      // methods:
    public R_2 Copy(R_2 lr_) { 
         // Copies all twelve fields and returns this for chaining; fields that serve several roles
         // are copied raw, whatever role they hold now.
         m_type=lr_.m_type; 
         m_x=lr_.m_x; 
         m_y=lr_.m_y; 
         m_posi=lr_.m_posi; 
         m_velx=lr_.m_velx; 
         m_vely=lr_.m_vely; 
         m_ani=lr_.m_ani; 
         m_min_vely=lr_.m_min_vely; 
         m_hp=lr_.m_hp; 
         m_del=lr_.m_del; 
         m_fall=lr_.m_fall; 
         m_jmp=lr_.m_jmp; 
    return this; 
   } // public R Copy(R r){...} 
  } // class R_2
