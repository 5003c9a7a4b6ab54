/*
 * Models a player missile kept in Starship.nave.missiles, whose first nmissiles slots are live.
 * refresh(h) removes an off-screen missile by moving the last live one into slot h, and otherwise
 * moves it. Below level 20 the missile flies straight along angulo; from level 20 on, lado and
 * contador add an opening sideways drift. Both start at 0, so the drift appears only when contador
 * is set above 1 through setContador.
 */
package drowning.zebra.weapons;

import drowning.zebra.allmyenemiespriv.FastMath;
import drowning.zebra.allmyenemiespriv.Starship;

import java.io.Serializable;

public class Missile implements Serializable {
	public boolean activo = false;

	public float x;
	public float y;
	int ancho;
	int alto;
	public float angulo;
	public float v;
	public int dibujo;
	float dano;
	/**
	 * Drift side: 1 drifts toward smaller x, any other value toward larger x.
	 */
	int lado;
	/**
	 * Count of drift calls left; refresh decrements it only from level 20 on.
	 */
	int contador;

	public Missile(float x, float y, float angulo, float v) {

		this.x = x;
		this.y = y;
		ancho = 32;
		alto = 16;
		this.angulo = angulo;
		this.v = v;
		this.dibujo = 57;

		this.dano = 1;
		activo = false;
		lado = 0;
		contador = 0;

	}

	public void refresh(int h) {
		float ey = y - Starship.level.scrolly;
		if (ey < -alto || ey > alto + 800 || x < 0 || x > 480) {
			// Off screen: overwrite this slot with the last missile and shrink the list
			Starship.nave.missiles[h].x = Starship.nave.missiles[Starship.nave.nmissiles - 1].x;
			Starship.nave.missiles[h].y = Starship.nave.missiles[Starship.nave.nmissiles - 1].y;
			Starship.nave.missiles[h].v = Starship.nave.missiles[Starship.nave.nmissiles - 1].v;
			Starship.nave.missiles[h].angulo = Starship.nave.missiles[Starship.nave.nmissiles - 1].angulo;
			// lado and contador are copied too, so the moved missile keeps its drift phase.
			Starship.nave.missiles[h].lado = Starship.nave.missiles[Starship.nave.nmissiles - 1].lado;
			Starship.nave.missiles[h].contador = Starship.nave.missiles[Starship.nave.nmissiles - 1].contador;
			Starship.nave.nmissiles--;

		} else {
			activo = true;
			if (Starship.nivel < 20) {
				x += v * FastMath.cosDeg(angulo);
				y += v * FastMath.sinDeg(angulo);
			} else {
				// Worked case: after setContador(10), the decrement gives 9 down to 1 on the first
				// nine calls, which drift sideways with a third of the vertical speed; from the
				// tenth call contador is 0 or less and flight follows angulo at full speed.
				contador--;
				if (lado == 1) {
					if (contador > 0) {
						// The sideways step is a fixed 2 units per call, whatever v and angulo
						// are.
						x -= 2;
						y += (v * FastMath.sinDeg(angulo)) / 3;
					} else {
						x += v * FastMath.cosDeg(angulo);
						y += (v * FastMath.sinDeg(angulo));
					}
				} else {
					if (contador > 0) {
						x += 2;
						y += (v * FastMath.sinDeg(angulo)) / 3;
					} else {
						x += v * FastMath.cosDeg(angulo);
						y += v * FastMath.sinDeg(angulo);
					}
				}
			}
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

	public int getLado() {
		return lado;
	}

	public void setLado(int lado) {
		this.lado = lado;
	}

	public int getContador() {
		return contador;
	}

	public void setContador(int contador) {
		this.contador = contador;
	}
}
