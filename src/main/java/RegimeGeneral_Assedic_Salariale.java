import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationAssedic;

/**
 * Salariale counterpart of RegimeGeneral_Assedic_Patronale, with its own rate and assiette codes.
 */
public class RegimeGeneral_Assedic_Salariale extends CalculCotisationAssedic {

	private static String TAUX = "TXASSRGS";
	private static String TAUX_ASSIETTE = "ASASSRGS";

	/** Cree une assiette et une cotisation salariale prenant comme valeur le taux et l'assiette definis par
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
