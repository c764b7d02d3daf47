/*
 * A sprite that glides in a straight line from an origin to a target and stops there. Create2 sets
 * each axis direction from target minus origin. Each Update moves f_origenx and f_origeny toward
 * f_x and f_y by speed times the rate factor and clamps on overshoot, so the origin fields hold
 * the drawn position. Render draws at that position using the initial scale and initial alpha.
 */
package com.sysato.santaclausfree;

class bb_class_TmoveSprite_TmoveSprite extends bb_class_Tobject_Tobject{
	float f_origenx=.0f;
	float f_origeny=.0f;
	int f_direccionx=0;
	int f_direcciony=0;
	float f_velocidad=.0f;
	float f_alfa=.0f;
	float f_alfaInicial=.0f;
	float f_velocidadAlfa=.0f;
	float f_escala=.0f;
	float f_escalaInicial=.0f;
	float f_velocidadEscala=.0f;
	int f_frameActual=0;
	public bb_class_TmoveSprite_TmoveSprite g_new(){
		super.g_new();
		return this;
	}
	public int m_Create2(bb_graphics_Image img,float x,float y,float originX,float originY,float speed,float alpha,float initialAlpha,float alphaSpeed,float scale,float initialScale,float scaleSpeed,int frame){
		this.f_imagen=img;
		this.f_x=x;
		this.f_y=y;
		this.f_origenx=originX;
		this.f_origeny=originY;
		// Update acts only on directions of -1 or 1 and stops once origin equals target on that
		// axis.
		this.f_direccionx=(int)(bb_math.bb_math_Sgn2(this.f_x-this.f_origenx));
		this.f_direcciony=(int)(bb_math.bb_math_Sgn2(this.f_y-this.f_origeny));
		this.f_velocidad=speed;
		this.f_alfa=alpha;
		this.f_alfaInicial=initialAlpha;
		this.f_velocidadAlfa=alphaSpeed;
		this.f_escala=scale;
		this.f_escalaInicial=initialScale;
		this.f_velocidadEscala=scaleSpeed;
		this.f_frameActual=frame;
		bb_set_list.bb_set_list_lista.m_AddLast(this);
		return 0;
	}
	public int m_Update(){
		// For example, origin y 100, target 40 and speed 7 at factor 1 give 93, 86 and so on to
		// 44, then 37, which is clamped to exactly 40.
		if(this.f_y!=this.f_origeny){
			this.f_origeny=this.f_origeny+bb_globals_const.bb_globals_const_UpdateRateFactor*this.f_velocidad*this.f_direcciony;
			if(this.f_direcciony==-1){
				if(this.f_origeny<this.f_y){
					this.f_origeny=this.f_y;
				}
			}else if(this.f_direcciony==1){
				if(this.f_origeny>this.f_y){
					this.f_origeny=this.f_y;
				}
			}
		}
		if(this.f_x!=this.f_origenx){
			this.f_origenx=this.f_origenx+bb_globals_const.bb_globals_const_UpdateRateFactor*this.f_velocidad*this.f_direccionx;
			if(this.f_direccionx==-1){
				if(this.f_origenx<this.f_x){
					this.f_origenx=this.f_x;
				}
			}else if(this.f_direccionx==1){
				if(this.f_origenx>this.f_x){
					this.f_origenx=this.f_x;
				}
			}
		}
		return 0;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_PushMatrix();
		// Scale also scales the origin position passed to DrawImage.
		bb_graphics.bb_graphics_Scale(this.f_escalaInicial,this.f_escalaInicial);
		bb_graphics.bb_graphics_SetAlpha(this.f_alfaInicial);
		bb_graphics.bb_graphics_DrawImage(this.f_imagen,this.f_origenx,this.f_origeny,this.f_frameActual);
		bb_graphics.bb_graphics_Scale(1.0f,1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		// Alpha is reset after the pop so later draws are not faded.
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		return 0;
	}
}
