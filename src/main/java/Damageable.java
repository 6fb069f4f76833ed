/**
 * Health contract for anything weapons and explosions can harm.
 */
interface Damageable {

	public void  setHealth(int health);
	public int   getHealth();
	public void  damage(int hp);
	public void  die();
	
}
