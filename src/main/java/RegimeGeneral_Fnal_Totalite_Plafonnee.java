/*
 * 
 *  FNAL Plafonnee et Totalite 
 *  
 */

public class RegimeGeneral_Fnal_Totalite_Plafonnee extends RegimeGeneral_Fnal_Plafonnee {
	
	/**
	 * These codes go through codeTaux and codeTauxAssiette to effectuerCalcul, which runs after
	 * the social security ceiling is set.
	 */
	private static String TAUX = "TXFNALTP";
	private static String TAUX_ASSIETTE = "ASFNALTP";

	protected String codeTaux() {
		return TAUX;
	}

	protected String codeTauxAssiette() {
		return TAUX_ASSIETTE;
	}

}
