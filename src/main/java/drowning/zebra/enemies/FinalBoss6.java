/*
 * Boss that each refresh moves, fires a pair of rayos straight down on one timer and a missi aimed
 * at the ship on a slower one, and runs a big laser that switches on for part of a fixed cycle.
 * Shots come from the fixed pools in Starship.level; a launch takes the next free slot only while
 * the count is below the array length, and is skipped otherwise. The laser's ends are set again
 * every step so they follow the boss and the scroll.
 */
package drowning.zebra.enemies;

import drowning.zebra.allmyenemiespriv.Level;
import drowning.zebra.allmyenemiespriv.Starship;
import drowning.zebra.weapons.Biglaser;

/**
 * Jefe del nivel 12: rayos, misiles hacia la nave y un laser grande que enciende y apaga
 */
public class FinalBoss6 extends Enemy {

	static final int PASOS_LASER = 180; // un ciclo del laser grande
	static final int PASOS_LASER_ENCENDIDO = 60;

	int contmisil;
	int contlaser;
	Biglaser biglaser = new Biglaser(1f, 0.2f, 0.2f);

	public FinalBoss6(float x, float y) {
		this.x = x;
		this.y = y;
		ancho = 192;
		alto = 160;
		radio = 70;
		dibujo = 125;
		life = 250;
		puntos = 10000;
		premio = Starship.ITEM_RUBY;
		cont = tempo(35);
		contmisil = tempo(70);
	}

	@Override
	public void refresh() {
		mueveJefe();
		Level level = Starship.level;
		if (--cont <= 0) {
			cont = tempo(35);
			// lado takes -60 and then 60, so the two rayos start 60 units either side of the
			// centre; with only one free slot left, only the left one is fired.
			for (int lado = -60; lado <= 60 && level.nrayos < level.rayos.length; lado += 120)
				level.rayos[level.nrayos++].lanza(x + lado, y - alto / 2, 270, 12);
		}
		if (--contmisil <= 0) {
			contmisil = tempo(70);
			if (level.nmissis < level.missis.length)
				level.missis[level.nmissis++].lanza(x, y - alto / 2, anguloNave(), 7);
		}
		// The modulo keeps contlaser in 0..179, so with 60 steps on the laser is active for
		// 120..179, the last third of each cycle.
		contlaser = (contlaser + 1) % PASOS_LASER;
		biglaser.setActivo(contlaser >= PASOS_LASER - PASOS_LASER_ENCENDIDO);
		biglaser.xo = x;
		biglaser.yo = y - alto / 2;
		biglaser.xd = x;
		// scrolly is the bottom of the screen in level coordinates, so the laser reaches from the
		// boss's lower edge to the screen's bottom.
		biglaser.yd = level.getScrolly();
	}

	@Override
	public Biglaser getBiglaser() {
		return biglaser;
	}
}
