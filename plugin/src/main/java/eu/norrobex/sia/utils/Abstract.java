/*
 * Abstract base that keeps the Main instance given to its constructor and leaves the enable and
 * disable hooks for subclasses to implement.
 */
package eu.norrobex.sia.utils;

import eu.norrobex.sia.main.Main;

public abstract class Abstract{
	
        private final Main main;
	
	/**
	 * Public and not assigned in this class, so both getters return null until some other code
	 * sets these fields.
	 */
	public String videocmd;
	public String streamcmd;
	
	public Abstract(Main plugin){
                this.main = plugin;			
			
	}
	
	public abstract void onEnable();
	public abstract void onDisable();
	
	public Main getPlugin(){
            return main;
        }
         
       
        public String getVideocmd() {
            return videocmd;
        }
        
        public String getStreamcmd() {
            return streamcmd;
        }
}
