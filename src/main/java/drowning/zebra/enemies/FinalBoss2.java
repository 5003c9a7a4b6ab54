/*
 * Boss that moves with mueveJefe on each refresh and runs two countdowns: one bullet aimed at the
 * ship from its lower edge every tempo(30) steps, and a fan of waves every tempo(100) steps. It
 * fires only while the level's pools have free slots.
 */
package drowning.zebra.enemies;

import drowning.zebra.allmyenemiespriv.Level;
import drowning.zebra.allmyenemiespriv.Starship;
import drowning.zebra.weapons.Wave;

/**
 * Jefe del nivel 4: balas hacia la nave y abanicos de ondas
 */
public class FinalBoss2 extends Enemy {

	int contondas;

	public FinalBoss2(float x, float y) {
		this.x = x;
		this.y = y;
		ancho = 192;
		alto = 160;
		radio = 70;
		dibujo = 121;
		life = 150;
		puntos = 5000;
		premio = Starship.ITEM_RUBY;
		// tempo(30) is 30 steps at difficulty 1 and 20 steps at difficulty 2.
		cont = tempo(30);
		contondas = tempo(100);
	}

	@Override
	public void refresh() {
		mueveJefe();
		Level level = Starship.level;
		if (--cont <= 0) {
			cont = tempo(30);
			if (level.nbullets < level.bullets.length)
				level.bullets[level.nbullets++].lanza(x, y - alto / 2, anguloNave(), 6);
		}
		if (--contondas <= 0) {
			contondas = tempo(100);
			// Angles 240, 255, 270, 285 and 300 give five waves centred straight down. The fan
			// stops early once the wave pool is full.
			for (int a = 240; a <= 300 && level.nwaves < level.waves.length; a += 15) {
				Wave onda = level.waves[level.nwaves++];
				onda.setActivo(true);
				onda.setX(x);
				onda.setY(y - alto / 2);
				onda.setAngulo(a);
				onda.setV(5);
			}
		}
	}
}
