/*
 * An elf that rises out of the ground to a fixed line, stands for a while, then sinks back, with
 * its hit box rebuilt on every update. Create10 places it one image height below its line and adds
 * it to the shared object list. Update steps the state held in f_accion. estaColisionando tests a
 * circle against the elf, and Acierto plays the hit by launching the gift, stars and a flash. Once
 * the elf has sunk out of sight it leaves the list and frees its 50-pixel grid cell.
 */
package com.sysato.santaclausfree;

class bb_class_Tduende_Tduende extends bb_class_Tobject_Tobject{
	int f_duende_id=0;
	bb_graphics_Image f_imagen2=null;
	int f_colorRegalo=0;
	bb_graphics_Image f_imagen_regalo=null;
	bb_graphics_Image f_imagen_nieve=null;
	/**
	 * Ground line the elf rises to. It is also the clip edge in Render and gives the grid row that
	 * is freed when the elf has sunk.
	 */
	float f_posyFinal=.0f;
	float f_RegaloOffx=.0f;
	float f_RegaloOffy=.0f;
	float f_alfa_nieve=.0f;
	float f_velVertical=.0f;
	float f_escala=.0f;
	/**
	 * Current state: APARECER 0 rises, ACERTAR 1 is hit, ESCONDER 2 sinks, PERMANECER 3 stands.
	 * Update has no branch for ACERTAR, so in that state the elf does not move.
	 */
	int f_accion=0;
	int f_ESCONDER=2;
	int f_frameActual=0;
	boolean f_colocado=false;
	int f_APARECER=0;
	/**
	 * Height the image top must reach for the elf to count as at least half risen.
	 */
	float f_mitad=.0f;
	int f_intervaloEspera=0;
	/**
	 * Millisecs deadline for standing. A value of 0 means Update starts the full countdown on the
	 * first standing tick.
	 */
	int f_tiempoEspera=0;
	float f_regaloDestinoX=.0f;
	float f_regaloDestinoY=.0f;
	int f_PERMANECER=3;
	int f_ACERTAR=1;
	float f_coronilla1_x=.0f;
	float f_coronilla1_y=.0f;
	float f_coronilla1_w=.0f;
	float f_coronilla1_h=.0f;
	float f_cabeza1_x=.0f;
	float f_cabeza1_y=.0f;
	float f_cabeza1_w=.0f;
	float f_cabeza1_h=.0f;
	float f_gorro1_x=.0f;
	float f_gorro1_y=.0f;
	float f_gorro1_w=.0f;
	float f_gorro1_h=.0f;
	float f_hombro1_x=.0f;
	float f_hombro1_y=.0f;
	float f_hombro1_w=.0f;
	float f_hombro1_h=.0f;
	float f_brazo1_x=.0f;
	float f_brazo1_y=.0f;
	float f_brazo1_w=.0f;
	float f_brazo1_h=.0f;
	public bb_class_Tduende_Tduende g_new(){
		super.g_new();
		return this;
	}
	public int m_Create10(int elfIdIn,bb_graphics_Image img,bb_graphics_Image hitImg,bb_graphics_Image snowImg,int giftColorIn,float x,float y){
		this.f_duende_id=elfIdIn;
		this.f_imagen=img;
		// The handle sits at bottom centre, so f_x,f_y mark the elf's feet.
		this.f_imagen.m_SetHandle(this.f_imagen.m_Width()/2,this.f_imagen.m_Height());
		this.f_imagen2=hitImg;
		this.f_colorRegalo=giftColorIn;
		// colorRegalo must be a valid index here and into paquetes below.
		this.f_imagen_regalo=bb_globals_const.bb_globals_const_Iregalo[this.f_colorRegalo];
		this.f_imagen_regalo.m_SetHandle(this.f_imagen_regalo.m_Width()/2,this.f_imagen_regalo.m_Height()/2);
		this.f_imagen_nieve=snowImg;
		this.f_imagen_nieve.m_SetHandle(this.f_imagen_nieve.m_Width()/2,0.0f);
		this.f_x=x;
		// The elf starts a full image height below its line, so it rises from fully hidden.
		this.f_y=this.f_imagen.m_Height()+y;
		this.f_posyFinal=y;
		this.f_RegaloOffx=-35.0f;
		this.f_RegaloOffy=-65.0f;
		this.f_alfa_nieve=0.0f;
		this.f_velVertical=bb_globals_const.bb_globals_const_velocidad_duende_aparece*bb_globals_const.bb_globals_const_UpdateRateFactor;
		this.f_escala=1.0f;
		this.f_frameActual=0;
		this.f_colocado=true;
		this.f_accion=this.f_APARECER;
		// For example, a line at 300 with a 150-pixel image gives 225.
		this.f_mitad=this.f_posyFinal-this.f_imagen.m_Height()/2;
		this.f_intervaloEspera=bb_globals_const.bb_globals_const_tiempo_espera_duende;
		this.f_tiempoEspera=0;
		// While packages of this colour remain, the gift flies to its colour's slot at x 450,
		// spaced 50 pixels apart from y 125, so colour 2 goes to 450,225. A colour outside 0 to 3
		// keeps the previous destination. With no packages left it heads to 400,50.
		if(bb_globals_const.bb_globals_const_paquetes[this.f_colorRegalo]>0){
			float t_pkg_x=this.f_regaloDestinoX;
			float t_pkg_y=this.f_regaloDestinoY;
			int t_pkg_type=this.f_colorRegalo;
			if(t_pkg_type==0){
				t_pkg_x=450.0f;
				t_pkg_y=125.0f;
			}else{
				if(t_pkg_type==1){
					t_pkg_x=450.0f;
					t_pkg_y=175.0f;
				}else{
					if(t_pkg_type==2){
						t_pkg_x=450.0f;
						t_pkg_y=225.0f;
					}else{
						if(t_pkg_type==3){
							t_pkg_x=450.0f;
							t_pkg_y=275.0f;
						}
					}
				}
			}
			this.f_regaloDestinoX=t_pkg_x;
			this.f_regaloDestinoY=t_pkg_y;
		}else{
			this.f_regaloDestinoX=400.0f;
			this.f_regaloDestinoY=50.0f;
		}
		bb_set_list.bb_set_list_lista.m_AddLast(this);
		return 0;
	}
	/**
	 * Returns the new f_accion when the circle touches any of the five rectangles, or 0 otherwise.
	 * Only a rising or standing elf can be hit, and a point at or below the ground line never
	 * hits. Before the tests, the state becomes ACERTAR if the image top has reached f_mitad, or
	 * ESCONDER if the elf is less than half out. All coordinates are cut to int.
	 */
	public int m_estaColisionando(float px,float py,float radious){
		if(this.f_accion!=this.f_PERMANECER && this.f_accion!=this.f_APARECER){
			return 0;
		}
		if(py<this.f_posyFinal){
			if(this.f_y-this.f_imagen.m_Height()<=this.f_mitad){
				this.f_accion=this.f_ACERTAR;
			}else{
				this.f_accion=this.f_ESCONDER;
			}
			if(bb_fcollision.bb_fcollision_ColisionCirculoRectangulo((int)(this.f_coronilla1_x),(int)(this.f_coronilla1_y),(int)(this.f_coronilla1_w),(int)(this.f_coronilla1_h),(int)(px),(int)(py),(int)(radious))!=0){
				return this.f_accion;
			}
			if(bb_fcollision.bb_fcollision_ColisionCirculoRectangulo((int)(this.f_cabeza1_x),(int)(this.f_cabeza1_y),(int)(this.f_cabeza1_w),(int)(this.f_cabeza1_h),(int)(px),(int)(py),(int)(radious))!=0){
				return this.f_accion;
			}
			if(bb_fcollision.bb_fcollision_ColisionCirculoRectangulo((int)(this.f_gorro1_x),(int)(this.f_gorro1_y),(int)(this.f_gorro1_w),(int)(this.f_gorro1_h),(int)(px),(int)(py),(int)(radious))!=0){
				return this.f_accion;
			}
			if(bb_fcollision.bb_fcollision_ColisionCirculoRectangulo((int)(this.f_hombro1_x),(int)(this.f_hombro1_y),(int)(this.f_hombro1_w),(int)(this.f_hombro1_h),(int)(px),(int)(py),(int)(radious))!=0){
				return this.f_accion;
			}
			if(bb_fcollision.bb_fcollision_ColisionCirculoRectangulo((int)(this.f_brazo1_x),(int)(this.f_brazo1_y),(int)(this.f_brazo1_w),(int)(this.f_brazo1_h),(int)(px),(int)(py),(int)(radious))!=0){
				return this.f_accion;
			}
		}
		// A miss also resets f_accion to APARECER, so a standing elf that is missed starts rising
		// again.
		this.f_accion=this.f_APARECER;
		return 0;
	}
	/**
	 * Swaps to the hit image and spawns the gift, six small stars and a flash near the elf's feet.
	 * It then stands the elf with a deadline 200 ms ahead; because that deadline is nonzero,
	 * Update does not replace it with the full interval.
	 */
	public int m_Acierto(){
		bb_class_Tregalo_Tregalo t_tgift=null;
		this.f_imagen=this.f_imagen2;
		t_tgift=new bb_class_Tregalo_Tregalo().g_new();
		t_tgift.m_Create11(this.f_imagen_regalo,this.f_x-3.0f,this.f_y-this.f_imagen_regalo.m_Height()/2-1.0f,this.f_regaloDestinoX,this.f_regaloDestinoY,8.0f,0.01f,100,this.f_colorRegalo);
		bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(6,bb_globals_const.bb_globals_const_Iestrellas_pequenias,this.f_x-3.0f,this.f_y-this.f_imagen_regalo.m_Height()/2-1.0f,1.0f,2.0f,4.0f,10.0f,1.0f,0,3,0.3f,0.7f,100,0.01f);
		bb_class_Tflash_Tflash t_elfFlash=null;
		t_elfFlash=new bb_class_Tflash_Tflash().g_new();
		t_elfFlash.m_Create7(bb_globals_const.bb_globals_const_IduendeFlash,this.f_x-1.0f,this.f_y-this.f_imagen.m_Height()/2,1,0.2f,1.0f);
		this.f_accion=this.f_PERMANECER;
		this.f_tiempoEspera=bb_app.bb_app_Millisecs()+200;
		return 0;
	}
	/**
	 * Rebuilds the five hit rectangles from the image's top-left corner (f_x minus half the width,
	 * f_y minus the height). Offsets are fixed in pixels and some widths follow the image width.
	 * For f_x 200 and width 80, the crown starts at x 175 and the head is 30 wide.
	 */
	public int m_UpdateRecortesColisiones(){
		this.f_coronilla1_x=this.f_x-this.f_imagen.m_Width()/2+15.0f;
		this.f_coronilla1_y=this.f_y-this.f_imagen.m_Height()+5.0f;
		this.f_coronilla1_w=40.0f;
		this.f_coronilla1_h=30.0f;
		this.f_cabeza1_x=this.f_x-this.f_imagen.m_Width()/2+25.0f;
		this.f_cabeza1_y=this.f_y-this.f_imagen.m_Height()+50.0f;
		this.f_cabeza1_w=this.f_imagen.m_Width()-50;
		this.f_cabeza1_h=50.0f;
		this.f_gorro1_x=this.f_x-this.f_imagen.m_Width()/2+3.0f;
		this.f_gorro1_y=this.f_y-this.f_imagen.m_Height()+30.0f;
		this.f_gorro1_w=66.0f;
		this.f_gorro1_h=20.0f;
		this.f_hombro1_x=this.f_x-this.f_imagen.m_Width()/2+15.0f;
		this.f_hombro1_y=this.f_y-this.f_imagen.m_Height()+100.0f;
		this.f_hombro1_w=this.f_imagen.m_Width()-30;
		this.f_hombro1_h=40.0f;
		this.f_brazo1_x=this.f_x-this.f_imagen.m_Width()/2+3.0f;
		this.f_brazo1_y=this.f_y-this.f_imagen.m_Height()+110.0f;
		this.f_brazo1_w=this.f_imagen.m_Width()-6;
		this.f_brazo1_h=20.0f;
		return 0;
	}
	/**
	 * Advances the current state by one tick, then rebuilds the hit rectangles so they follow f_y
	 * in every state.
	 */
	public int m_Update(){
		if(this.f_accion==this.f_APARECER){
			this.f_y=this.f_y-this.f_velVertical;
			// Clamps to the line so the elf never overshoots, and starts standing.
			if(this.f_y<this.f_posyFinal){
				this.f_y=this.f_posyFinal;
				this.f_accion=this.f_PERMANECER;
			}
			// Snow fades in by 0.06 times the rate factor per tick, which takes about 17 ticks at
			// factor 1, and is clamped to 1.
			if(this.f_alfa_nieve<1.0f){
				this.f_alfa_nieve=this.f_alfa_nieve+bb_globals_const.bb_globals_const_UpdateRateFactor*0.06f;
			}else{
				this.f_alfa_nieve=1.0f;
			}
			if(this.f_alfa_nieve>1.0f){
				this.f_alfa_nieve=1.0f;
			}
		}else if(this.f_accion==this.f_PERMANECER){
			if(this.f_tiempoEspera==0){
				this.f_tiempoEspera=bb_app.bb_app_Millisecs()+this.f_intervaloEspera;
			}
			if(bb_app.bb_app_Millisecs()>this.f_tiempoEspera){
				this.f_accion=this.f_ESCONDER;
			}
		}else if(this.f_accion==this.f_ESCONDER){
			this.f_y=this.f_y+this.f_velVertical;
			// Fully sunk: the elf leaves the list and its grid cell is unmarked in 50-pixel units.
			// For example, x 225 with a line at 300 frees cell 4,6.
			if(this.f_y>this.f_posyFinal+this.f_imagen.m_Height()){
				bb_set_list.bb_set_list_lista.m_Remove(this);
				bb_set_matrices.bb_set_matrices_desmarcarMatriz((int)(this.f_x/50.0f),(int)(this.f_posyFinal/50.0f));
			}
			// Snow fades out at the same rate and is clamped at 0.
			if(this.f_alfa_nieve>0.0f){
				this.f_alfa_nieve=this.f_alfa_nieve-bb_globals_const.bb_globals_const_UpdateRateFactor*0.06f;
			}else{
				this.f_alfa_nieve=0.0f;
			}
			if(this.f_alfa_nieve<0.0f){
				this.f_alfa_nieve=0.0f;
			}
		}
		this.m_UpdateRecortesColisiones();
		return 0;
	}
	public int m_Render(){
		bb_graphics_Image t_temp=null;
		bb_graphics.bb_graphics_PushMatrix();
		// Only the part of the elf above the ground line is drawn
		t_temp=this.f_imagen.m_GrabImage(0,0,this.f_imagen.m_Width()-1,(int)(this.f_imagen.m_Height()-(this.f_y-this.f_posyFinal)-1.0f),1,bb_graphics_Image.g_DefaultFlags);
		// The handle uses the full height, so the cut top part sits where it would in the whole
		// image and its lower edge lands at posyFinal minus 1. For example, a 150-pixel image that
		// is 60 pixels below its line keeps 89 rows.
		t_temp.m_SetHandle(this.f_imagen.m_Width()/2,this.f_imagen.m_Height());
		bb_graphics.bb_graphics_Translate(this.f_x,this.f_y);
		bb_graphics.bb_graphics_Scale(this.f_escala,this.f_escala);
		bb_graphics.bb_graphics_DrawImage(t_temp,0.0f,0.0f,this.f_frameActual);
		// The gift is drawn only while the current image is this elf's IduendeFeliz entry, and it
		// is cut by the same depth.
		if(this.f_imagen==bb_globals_const.bb_globals_const_IduendeFeliz[this.f_duende_id]){
			t_temp=this.f_imagen_regalo.m_GrabImage(0,0,this.f_imagen_regalo.m_Width()-1,(int)(this.f_imagen_regalo.m_Height()-(this.f_y-this.f_posyFinal)-1.0f),1,bb_graphics_Image.g_DefaultFlags);
			bb_graphics.bb_graphics_DrawImage(t_temp,this.f_RegaloOffx,this.f_RegaloOffy,0);
		}
		// Moves back to the ground line and up 19 pixels, where the snow's top-centre handle goes.
		bb_graphics.bb_graphics_Translate(0.0f,(this.f_posyFinal-this.f_y-19.0f));
		bb_graphics.bb_graphics_SetAlpha(this.f_alfa_nieve);
		bb_graphics.bb_graphics_DrawImage(this.f_imagen_nieve,0.0f,0.0f,0);
		// Alpha is reset so later draws are not faded.
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
