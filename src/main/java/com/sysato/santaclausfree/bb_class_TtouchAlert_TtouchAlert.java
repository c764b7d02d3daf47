/*
 * A hint image that pulses between alpha 0.2 and 1 until a touch lands in a strip near the play
 * zone, then fades out three times faster and removes itself. Create6 appends it to the main list
 * at alpha 1. Each Update handles the touch, advances alpha and bounces it at the limits.
 */
package com.sysato.santaclausfree;

class bb_class_TtouchAlert_TtouchAlert extends bb_class_Tobject_Tobject {
	public bb_class_TtouchAlert_TtouchAlert g_new() {
		super.g_new();
		return this;
	}
	
	float f_alfa_vel=.0f;
	float f_alfa=.0f;
	boolean f_activo=false;
	float f_escala=.0f;
	int f_frame=0;
	
	public int m_Create6(bb_graphics_Image  t_img, float t_posx, float t_posy, float t_alfavel, int t_frame, float t_escal) {
		f_imagen = t_img;
		f_x = t_posx;
		f_y = t_posy;
		f_alfa_vel = t_alfavel * bb_globals_const.bb_globals_const_UpdateRateFactor;
		f_alfa = 1.0f;
		f_activo = true;
		f_escala = t_escal;
		f_frame = t_frame;
		bb_set_list.bb_set_list_lista.m_AddLast(this);
		return 0;
	}
	
	@Override
	public int m_Update() {
		if ((bb_input.bb_input_TouchDown(0) != 0) && (f_activo)) {
			// The strip runs from x 16 to GameResX minus 16, starting 10 above zona_de_juego and
			// 30 tall. The comparisons are strict, so edges miss.
			if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(), bb_screen_ratio.bb_screen_ratio_RMouseY(), 16.0f, bb_globals_const.bb_globals_const_zona_de_juego - 10.0f, bb_screen_ratio.bb_screen_ratio_GameResX - 32.0f, 30.0f) != 0) {
				f_activo = false;
				// After the touch, a rising alpha still bounces at 1 and then falls at the tripled
				// rate.
				f_alfa_vel *= 3.0f;
			}
		}
		f_alfa += f_alfa_vel;
		if (f_alfa > 1.0f) {
			f_alfa = 1.0f;
			f_alfa_vel = -f_alfa_vel;
		}
		// The 0.2 floor applies only while active, so after a touch alpha can drop below zero and
		// the object is removed.
		if (f_activo) {
			if (f_alfa < 0.2f) {
				f_alfa = 0.2f;
				f_alfa_vel = -f_alfa_vel;
			}
		}
		if (f_alfa < 0.0f) {
			f_alfa = 0.0f;
			bb_set_list.bb_set_list_lista.m_Remove(this);
		}
		return 0;
	}
	
	@Override
	public int m_Render() {
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(f_x, f_y);
		bb_graphics.bb_graphics_Scale(f_escala, f_escala);
		bb_graphics.bb_graphics_SetAlpha(f_alfa);
		bb_graphics.bb_graphics_DrawImage(f_imagen, 0.0f, 0.0f, f_frame);
		bb_graphics.bb_graphics_Scale(1.0f, 1.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
