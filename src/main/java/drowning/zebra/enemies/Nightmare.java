/*
 * Enemy that drifts down at speed 1 while spinning and, every tempo(90) steps, launches a halo at
 * speed 4 aimed at the ship, playing sound 7 when sound is on; no halo is fired while the pool is
 * full.
 */
package drowning.zebra.enemies;

import drowning.zebra.allmyenemiespriv.Level;
import drowning.zebra.allmyenemiespriv.Starship;

/**
 * Pesadilla: baja girando y de vez en cuando lanza un halo hacia la nave
 */
public class Nightmare extends Enemy {

	public Nightmare(float x, float y) {
		this.x = x;
		this.y = y;
		angulo = 270;
		v = 1;
		ancho = 64;
		alto = 64;
		radio = 28;
		dibujo = 16;
		rots = 3;
		life = 5;
		puntos = 300;
		premio = Starship.ITEM_PREMIO3;
		// Half a period, so the first halo comes sooner than the later ones.
		cont = tempo(90) / 2;
	}

	@Override
	public void refresh() {
		avanza();
		gira();
		Level level = Starship.level;
		if (--cont <= 0) {
			cont = tempo(90);
			if (level.nhalos < level.halos.length) {
				level.halos[level.nhalos++].lanza(x, y, anguloNave(), 4);
				if (Starship.sound)
					Starship.mSoundManager.playSound(7);
			}
		}
	}
}
