/*
 * Counts Update calls per second. Once a full second has passed since g_startTime, the count
 * becomes g_totalFPS and counting restarts; the call that rolls over is not itself counted.
 */
package com.sysato.santaclausfree;

class bb_class_Timming_FPSCounter{
	static int g_FPS_contador;
	static int g_startTime;
	static int g_totalFPS;
	public static int g_Update(){
		if(bb_app.bb_app_Millisecs()-bb_class_Timming_FPSCounter.g_startTime>=1000){
			bb_class_Timming_FPSCounter.g_totalFPS=bb_class_Timming_FPSCounter.g_FPS_contador;
			bb_class_Timming_FPSCounter.g_FPS_contador=0;
			bb_class_Timming_FPSCounter.g_startTime=bb_app.bb_app_Millisecs();
		}else{
			bb_class_Timming_FPSCounter.g_FPS_contador=bb_class_Timming_FPSCounter.g_FPS_contador+1;
		}
		return 0;
	}
}
