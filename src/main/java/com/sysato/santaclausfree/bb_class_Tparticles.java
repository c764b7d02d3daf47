/*
 * Spawns a burst of particles. It creates the requested number, one per loop pass, and each
 * particle adds itself to a display list while it is being set up. A count of zero or less creates
 * none, and the method always returns 0.
 */
package com.sysato.santaclausfree;

class bb_class_Tparticles {
	public static int bb_class_Tparticles_GenerarParticulas(int t_numPart, bb_graphics_Image t_img, float t_posx, float t_posy, float t_vel, float t_radio1, float t_radio2, float t_rotvel, float t_grav, int t_ifr1, int t_ifr2, float t_esc1, float t_esc2, int t_vida, float t_velFad) {
	
		for (int t_total = 1; t_total <= t_numPart; t_total = t_total + 1) {
			bb_class_Tparticles_Tparticle t_part = new bb_class_Tparticles_Tparticle().g_new();
			t_part.m_Create9(t_img, t_posx, t_posy, t_vel, t_radio1, t_radio2, t_rotvel, t_grav, t_ifr1, t_ifr2, t_esc1, t_esc2, t_vida, t_velFad);
		}
		return 0;
	}
}
