/*
 * Models a spinning rock kept in the shared Starship.level.rocks array, whose first nrocks slots
 * are live. The constructor picks size, dibujo and collision radio from Starship.nivel and gives
 * the rock a random starting angle and spin direction. refresh(j) is called with the rock's index
 * in that array and either moves and spins the rock or removes it once it leaves the visible band.
 */
package drowning.zebra.weapons;

import drowning.zebra.allmyenemiespriv.FastMath;
import drowning.zebra.allmyenemiespriv.Starship;

import java.io.Serializable;
import java.util.Random;

public class Erock implements Serializable {
	public boolean activo = false;

	public float x;
	public float y;
	int ancho;
	int alto;
	public float angulo;
	public float v;
	public int dibujo;
	float radio;
	float dano;
	public float rotacion;
	public int rots;

	public Erock(float x, float y, float angulo, float v) {
		super();
		this.x = x;
		this.y = y;
		ancho = 40;
		alto = 40;
		this.angulo = angulo;
		this.v = v;
		// Below level 20 the rock is 40x40 with radio 20; from level 20 on it is 30x30 with radio
		// 15, so radio stays half the width either way.
		if (Starship.nivel < 20) {
		dibujo = 67;
		ancho = 40;
		alto = 40;
		radio = 20;
		}
		else
		{
			dibujo = 110;
			ancho = 30;
			alto = 30;
			radio = 15;
		}
		dano = 1;
		Random rand = new Random();
		rotacion = rand.nextFloat()*360;
		if (rotacion >= 360)
			rotacion -= 360;
		// Even odds for either spin direction; refresh adds rots * 0.5, so rotacion changes by 2.5
		// degrees per call.
		if (rand.nextFloat() - 0.5 < 0)
			rots = -5;
		else
			rots = 5;
		activo = false;
	}

	public void refresh(int j) {
		float ey = y - Starship.level.scrolly;
		// The visible band is x in [0, 480] and screen y in [-alto, 800 + alto]; with scrolly
		// 1000, y 950 and alto 40, ey is -50 and the rock is removed.
		if (ey < -alto || ey > alto + 800 || x < 0 || x > 480) {
			// Off screen: overwrite this slot with the last rock and shrink the list
			Starship.level.rocks[j].x = Starship.level.rocks[Starship.level.nrocks - 1].x;
			Starship.level.rocks[j].y = Starship.level.rocks[Starship.level.nrocks - 1].y;
			Starship.level.rocks[j].v = Starship.level.rocks[Starship.level.nrocks - 1].v;
			Starship.level.rocks[j].angulo = Starship.level.rocks[Starship.level.nrocks - 1].angulo;
			Starship.level.rocks[j].rotacion = Starship.level.rocks[Starship.level.nrocks - 1].rotacion;
			Starship.level.rocks[j].rots = Starship.level.rocks[Starship.level.nrocks - 1].rots;
			// The last rock now sits at index j, so a caller that goes on to j + 1 will not
			// refresh it until the next pass; when j is already last, the copy is onto itself and
			// only the count shrinks.
			Starship.level.nrocks--;
		} else {
			activo = true;
			x += v * FastMath.cosDeg(angulo);
			y += v * FastMath.sinDeg(angulo);
			rotacion += rots * 0.5f;
			// One step of 2.5 degrees can cross at most one end, so a single add or subtract keeps
			// rotacion in [0, 360).
			if (rotacion >= 360)
				rotacion -= 360;
			if (rotacion < 0)
				rotacion += 360;
		}
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getAncho() {
		return ancho;
	}

	public void setAncho(int ancho) {
		this.ancho = ancho;
	}

	public int getAlto() {
		return alto;
	}

	public void setAlto(int alto) {
		this.alto = alto;
	}

	public float getAngulo() {
		return angulo;
	}

	public void setAngulo(float angulo) {
		this.angulo = angulo;
	}

	public float getV() {
		return v;
	}

	public void setV(float v) {
		this.v = v;
	}

	public int getDibujo() {
		return dibujo;
	}

	public void setDibujo(int dibujo) {
		this.dibujo = dibujo;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public float getDano() {
		return dano;
	}

	public void setDano(float dano) {
		this.dano = dano;
	}

	public float getRadio() {
		return radio;
	}

	public float getRotacion() {
		return rotacion;
	}

	public void setRotacion(float rotacion) {
		this.rotacion = rotacion;
	}

	public void setRadio(float radio) {
		this.radio = radio;
	}
}
