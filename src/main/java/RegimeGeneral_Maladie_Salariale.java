import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

public class RegimeGeneral_Maladie_Salariale extends CalculCotisationSimple {
	 
    private static String TAUX = "TXMALRGS";
    private static String TAUX_ASSIETTE = "ASMALRGS";
    private static String TAUX_ETRANGER = "TXMALESS";
    
	/** Cree une assiette et une cotisation salariale prenant comme valeur le taux et l'assiette definis par
     * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
     
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
            // An agent not imposable in France gets the TAUX_ETRANGER rate. The assiette code and
            // base stay the same in both cases.
            if (agent().estImposableEnFrance() )	{
                effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
            }
            else	{
				effectuerCalcul(TAUX_ETRANGER, TAUX_ASSIETTE, preparation().payeBssmois());            
            }
            return resultats();
		} catch (Exception e) {
			throw e;
		}
	}    
}
