/*
 * Holds a target sprite with three nested collision rectangles and a spin animation that another
 * object starts by setting f_girando. Each spin advances frames with growing delays until it
 * settles on frame 3.
 */
package com.sysato.santaclausfree;

class bb_class_Tdiana_Tdiana extends bb_class_Tobject_Tobject{
	int f_frameActual;
	int f_frameInicial;
	int f_frameFinal;
	float f_escala;
	int f_intervaloFrame;
	int f_tiempoFrame;
	boolean f_girando;
	/**
	 * Outer, middle and inner rectangles, with the x/xx/xxx suffixes going from largest to
	 * smallest; they are fixed in m_Create5 from the position at creation, so moving f_x or f_y
	 * later does not move them.
	 */
	float f_d_colision_x;
	float f_d_colision_y;
	float f_d_colision_w;
	float f_d_colision_h;
	float f_d_colision_xx;
	float f_d_colision_yy;
	float f_d_colision_ww;
	float f_d_colision_hh;
	float f_d_colision_xxx;
	float f_d_colision_yyy;
	float f_d_colision_www;
	float f_d_colision_hhh;
	public bb_class_Tdiana_Tdiana(){
		super();
		f_frameActual=0;
		f_frameInicial=0;
		f_frameFinal=0;
		f_escala=.0f;
		f_intervaloFrame=0;
		f_tiempoFrame=0;
		f_girando=false;
		f_d_colision_x=.0f;
		f_d_colision_y=.0f;
		f_d_colision_w=.0f;
		f_d_colision_h=.0f;
		f_d_colision_xx=.0f;
		f_d_colision_yy=.0f;
		f_d_colision_ww=.0f;
		f_d_colision_hh=.0f;
		f_d_colision_xxx=.0f;
		f_d_colision_yyy=.0f;
		f_d_colision_www=.0f;
		f_d_colision_hhh=.0f;
	}
	public bb_class_Tdiana_Tdiana g_new(){
		super.g_new();
		return this;
	}
	public int m_Create5(bb_graphics_Image t_img,float t_posx,float t_posy,int t_frameAc,int t_frameIni,int t_frameFin,float t_esca){
		f_imagen=t_img;
		f_x=t_posx;
		f_y=t_posy;
		f_frameActual=t_frameAc;
		f_frameInicial=t_frameIni;
		f_frameFinal=t_frameFin;
		f_escala=t_esca;
		f_intervaloFrame=10;
		f_tiempoFrame=bb_app.bb_app_Millisecs()+f_intervaloFrame;
		f_girando=false;
		f_d_colision_x=f_x;
		f_d_colision_y=f_y+10.0f;
		f_d_colision_w=64.0f;
		f_d_colision_h=90.0f;
		f_d_colision_xx=f_x+12.0f;
		f_d_colision_yy=f_y+30.0f;
		f_d_colision_ww=40.0f;
		f_d_colision_hh=50.0f;
		f_d_colision_xxx=f_x+22.0f;
		f_d_colision_yyy=f_y+45.0f;
		f_d_colision_www=20.0f;
		f_d_colision_hhh=20.0f;
		// Registration in bb_set_list_lista is what lets other objects find this target by
		// scanning that list.
		bb_set_list.bb_set_list_lista.m_AddLast(this);
		return 0;
	}
	public int m_Update(){
		if(f_girando){
			if(bb_app.bb_app_Millisecs()>f_tiempoFrame){
				// Each frame step waits 10 ms longer than the last, so after ten steps the
				// interval exceeds 100. The spin then stops at the first step that lands on frame
				// 3, which is a frame where hits count, and the 10 ms start interval is restored.
				f_frameActual+=1;
				f_tiempoFrame=bb_app.bb_app_Millisecs()+f_intervaloFrame;
				f_intervaloFrame+=10;
				if(f_intervaloFrame>100 && f_frameActual==3){
					f_intervaloFrame=10;
					f_girando=false;
					f_frameActual=3;
				}
			}
			if(f_frameActual>f_frameFinal){
				f_frameActual=f_frameInicial;
			}
		}
		return 0;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(f_x,f_y);
		bb_graphics.bb_graphics_Scale(f_escala,f_escala);
		bb_graphics.bb_graphics_DrawImage(f_imagen,0.0f,0.0f,f_frameActual);
		bb_graphics.bb_graphics_Scale(1.0f,1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
