/*
 * Adds a weapon set to a human; choosing one makes it current and swaps the entity's sprite for
 * that weapon's sprite.
 */
import java.awt.geom.Point2D;

abstract class ArmedHuman extends Human {
	
	protected Weapon[] weapons;
	protected Weapon weapon;
	
	ArmedHuman(Point2D.Double pos, int outer) { super(pos, outer); }
	ArmedHuman(Point2D.Double pos, int inner, int outer) { super(pos, inner, outer); }
	ArmedHuman(Point2D.Double pos, int inner, int outer, int health) {
		super(pos, inner, outer, health);
	}
	
	/**
	 * Selects index 0, so the array must not be empty.
	 */
	protected void setWeapons(Weapon[] weapons) {
		this.weapons = weapons;
		setWeapon(0);
	}

	public void setWeapon(int i) {
		this.weapon = weapons[i];
		setSprite(weapon.sprite);
	}

	public Weapon getWeapon() {
		return weapon;
	}
	
}
