/*
 * Level-10 boss that moves with mueveJefe and runs three independent countdowns. It fires lasers
 * straight down from two points 50 units either side of its centre, a plasma aimed at the ship,
 * and a rock that falls at speed 4. Each shot goes out only into a free pool slot.
 */
package drowning.zebra.enemies;

import drowning.zebra.allmyenemiespriv.Level;
import drowning.zebra.allmyenemiespriv.Starship;
import drowning.zebra.weapons.Erock;

/**
 * Jefe del nivel 10: lasers desde sus dos canones, plasmas hacia la nave y rocas
 */
public class FinalBoss52 extends Enemy {

	int contplasma;
	int controca;

	public FinalBoss52(float x, float y) {
		this.x = x;
		this.y = y;
		ancho = 192;
		alto = 160;
		radio = 70;
		dibujo = 124;
		life = 200;
		puntos = 8000;
		premio = Starship.ITEM_DIAMOND;
		cont = tempo(40);
		// At difficulty 2 the three intervals are 26, 40 and 60 steps, because integer division
		// gives 80/3 = 26.
		contplasma = tempo(60);
		controca = tempo(90);
	}

	@Override
	public void refresh() {
		mueveJefe();
		Level level = Starship.level;
		if (--cont <= 0) {
			cont = tempo(40);
			// lado takes the values -50 and 50. If only one laser slot is free, only the left
			// laser fires.
			for (int lado = -50; lado <= 50 && level.nlasers < level.lasers.length; lado += 100)
				level.lasers[level.nlasers++].lanza(x + lado, y - alto / 2, 270, 10);
		}
		if (--contplasma <= 0) {
			contplasma = tempo(60);
			if (level.nplasmas < level.plasmas.length)
				level.plasmas[level.nplasmas++].lanza(x, y - alto / 2, anguloNave(), 6);
		}
		if (--controca <= 0) {
			controca = tempo(90);
			// Rocks are set up field by field instead of through lanza.
			if (level.nrocks < level.rocks.length) {
				Erock roca = level.rocks[level.nrocks++];
				roca.setActivo(true);
				roca.setX(x);
				roca.setY(y - alto / 2);
				roca.setAngulo(270);
				roca.setV(4);
			}
		}
	}
}
