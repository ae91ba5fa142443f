import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculIrcantecTrB;

public class RegimeGeneral_Ircantec_TrB_Salariale extends CalculIrcantecTrB {
    
    private static String TAUX = "TXIRCT2S";
    private static String TAUX_ASSIETTE = "ASIRCT2S";
    /**
     * Same code as TAUX in RegimeGeneral_Ircantec_TrA_Salariale. Both must change together.
     */
    private static String IRCANTEC_TRANCHE_A = "TXIRCTAS";
    
    /** Cree une assiette et une cotisation salariale prenant comme valeur le taux et l'assiette definis par
     * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
     
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
            // The tranche A rate code goes before the base, as the third argument.
            effectuerCalcul(TAUX, TAUX_ASSIETTE, IRCANTEC_TRANCHE_A, preparation().payeBssmois());
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }
}
