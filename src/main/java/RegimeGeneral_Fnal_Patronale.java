/**
 * Supplies the rate and base codes that the inherited capped FNAL calculation reads through its
 * two hooks.
 */
public class RegimeGeneral_Fnal_Patronale extends RegimeGeneral_Fnal_Plafonnee {

	private static String TAUX = "TXFNALPP";
	private static String TAUX_ASSIETTE = "ASFNALPP";

	protected String codeTaux() {
		return TAUX;
	}

	protected String codeTauxAssiette() {
		return TAUX_ASSIETTE;
	}
}
