import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationAssedic;

/**
 * Patronale contribution computed by CalculCotisationAssedic from the TAUX and TAUX_ASSIETTE
 * codes.
 */
public class RegimeGeneral_Assedic_Patronale extends CalculCotisationAssedic {

	private static String TAUX = "TXASSRGP";
	private static String TAUX_ASSIETTE = "ASASSRGP";
	public static String PLAFOND_MENSUEL = "PLAFMSSS";			// Egal au plafond s.s

	/** Cree une assiette et une cotisation Patronale prenant comme valeur le taux et l'assiette definis par
	 * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
		 
	public NSDictionary calculer(NSDictionary parametres) throws Exception
	{
		try {
			super.calculer(parametres);
			// The base is the preparation's payeBssmois. Exceptions reach the caller unchanged.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

}
