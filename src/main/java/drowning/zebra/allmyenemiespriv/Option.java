package drowning.zebra.allmyenemiespriv;

import drowning.zebra.weapons.Laser;

import java.io.Serializable;

/**
 * Opcion de la nave: una de las cuatro capsulas laterales, que dispara lasers
 */
public class Option implements Serializable {

	// Sitio de cada hueco (id 1 a 4) respecto a la nave, el que le da Nave.getItems
	static final int[] DESPLAZAMIENTO = { -40, 40, -60, 60 };

	int id;
	float x;
	float y;
	int ancho = 32;
	int alto = 32;
	boolean activo = false;
	int totallasers = 20;

	public Laser lasers[];
	public int nlasers;

	public Option(int id) {
		this.id = id;
		lasers = new Laser[totallasers];
		for (int i = 0; i < totallasers; i++) {
			lasers[i] = new Laser(-100, -100, 0, 0);
		}
		nlasers = 0;
	}

	/**
	 * Sigue a la nave en su sitio
	 */
	public void refresh() {
		if (activo) {
			x = Starship.nave.x + DESPLAZAMIENTO[id - 1];
			y = Starship.nave.y - 5;
		}
	}

	/**
	 * Lanza un laser hacia arriba
	 */
	public void fire() {
		if (activo && nlasers < totallasers) {
			lasers[nlasers].setActivo(true);
			lasers[nlasers].setAngulo(90);
			lasers[nlasers].setV(20);
			lasers[nlasers].setX(x);
			lasers[nlasers].setY(y + Starship.level.getScrolly());
			nlasers++;
		}
	}

	/**
	 * Avanza un paso cada laser
	 */
	public void refreshLasers() {
		for (int h = 0; h < nlasers; h++) {
			lasers[h].refresh(id - 1, h);
		}
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public int getDibujo() {
		return 1;
	}
}
