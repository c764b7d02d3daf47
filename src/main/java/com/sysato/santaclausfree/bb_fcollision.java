package com.sysato.santaclausfree;

class bb_fcollision {
	public static int bb_fcollision_ColisionPuntoRectangulo(float t_mx, float t_my, float t_zonex, float t_zoney, float t_zonew, float t_zoneh) {
	
		// Strict comparisons mean points exactly on the edge do not count as hits. Returns 1 or 0.
		return (t_mx > t_zonex && t_mx < t_zonex + t_zonew && t_my > t_zoney && t_my < t_zoney + t_zoneh) ? 1 : 0;
	}
	
	public static int bb_fcollision_ColisionCirculoRectangulo(int t_x1, int t_y1, int t_w1, int t_h1, int t_centroX, int t_centroY, int t_radio) {
	
		//* ESTE CODIGO ES PARA COGER EL PUNTO DEL RECTANGULO MAS CERCANO AL CENTRO DEL CIRCULO, SI ESE PUNTO ESTA A UNA DISTANCIA DEL CENTRO DEL CIRCULO MENOR QUE EL RADIO, HAY COLISION
		int t_tempX = t_centroX;
		int t_tempY = t_centroY;
		if (t_tempX < t_x1) {
			t_tempX = t_x1;
		}
		if (t_tempX > t_x1 + t_w1) {
			t_tempX = t_x1 + t_w1;
		}
		if (t_tempY < t_y1) {
			t_tempY = t_y1;
		}
		if (t_tempY > t_y1 + t_h1) {
			t_tempY = t_y1 + t_h1;
		}
		// Squared distances avoid a square root; touching at exactly the radius counts as no
		// collision.
		return ((t_centroX - t_tempX) * (t_centroX - t_tempX) + (t_centroY - t_tempY) * (t_centroY - t_tempY) < t_radio * t_radio) ? 1 : 0;
	
	}
}
