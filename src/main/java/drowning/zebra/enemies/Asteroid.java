package drowning.zebra.enemies;

import drowning.zebra.allmyenemiespriv.Starship;

/**
 * Asteroide: baja por la pantalla girando; no dispara
 */
public class Asteroid extends Enemy {

	// asteroid1, asteroid2, asteroidhielo, asteroiderosa, asteroidrojo, asteroidroca1, asteroidroca2, asteroid3
	static final int[] DIBUJOS = { 4, 5, 7, 8, 22, 23, 24, 26 };

	public Asteroid(float x, float y, float angulo, float v) {
		this.x = x;
		this.y = y;
		this.angulo = angulo;
		this.v = v;
		ancho = 48;
		alto = 48;
		radio = 20;
		dibujo = DIBUJOS[(Starship.nivel + DIBUJOS.length - 1) % DIBUJOS.length];
		rots = angulo < 270 ? -2 : 2;
		life = 1;
		puntos = 50;
		premio = Starship.ITEM_PREMIO1;
	}

	@Override
	public void refresh() {
		avanza();
		gira();
	}
}
