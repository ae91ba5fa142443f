import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationTransport;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public class RegimeGeneral_Transport_Patronale extends CalculCotisationTransport {
	
    private static String POURCENT_TAUX = "TXVTRRGP";
    private static String TAUX_ASSIETTE = "ASVTRRGP";
		
    /**
     * Reloaded on every call by preparerParametres, so it never carries over from an earlier call.
     */
    private double pourcentTaux;

    /** Cree une assiette et une cotisation Patronale prenant comme valeur le taux et l'assiette definis par
     * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
     
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
			// on commence par preparer les parametres, recuperation du pourcentage du taux
			preparerParametres();
        
			// Only the assiette code, the base and the percentage are passed. No rate code goes to
			// this calculation.
			super.effectuerCalcul(TAUX_ASSIETTE, preparation().payeBssmois(), pourcentTaux);
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Read from pparTaux. A missing parameter or a null value throws before anything is
     * calculated.
     */
    private void preparerParametres() throws Exception {
        // on verifie le pourcentage du taux a appliquer
        PayeParam parametrePourcentTaux = parametrePourCode(POURCENT_TAUX);
        if (parametrePourcentTaux == null) {
            throw new Exception("Pour la classe RegimeGeneral_Transport_Patronale, le pourcentage du taux a appliquer n'est pas defini");
        }

        // on recupere la valeur
        Number taux = parametrePourcentTaux.pparTaux();
        if (taux == null) {
            throw new Exception("Pour la classe RegimeGeneral_Transport_Patronale, la valeur du pourcentage du taux n'est pas definie");
        }
        pourcentTaux = taux.doubleValue();
   }
    
}
