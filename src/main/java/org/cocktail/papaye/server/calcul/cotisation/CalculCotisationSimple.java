package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;
import org.cocktail.papaye.server.moteur.ModeleCalcul;

/**
 * Contribution from a rate code and an assiette code applied to a base. The subclasses only bound
 * the base before calculerCotisation, which every one of them shares.
 */
public abstract class CalculCotisationSimple extends ModeleCalcul {

    private static final String PLAFOND_SS = "PLAFMSSS";

    protected void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal baseAssiette) throws Exception {
        calculerCotisation(codeTaux, codeAssiette, baseAssiette, 100);
    }

    /**
     * assiette = base x tauxAssiette / 100, montant = assiette x taux / 100 x pourcentTaux / 100,
     * both to two decimals half-down, added under the code of the rate's parameter.
     */
    protected void calculerCotisation(String codeTaux, String codeAssiette, BigDecimal baseAssiette, double pourcentTaux) throws Exception {
        EOPayeCode code = EOPayeCode.rechercherCode(editingContext(), codeTaux);
        if (code == null) {
            throw new Exception("Pour la classe " + getClass().getName() + ", le code " + codeTaux + " n'est pas defini");
        }
        PayeParam parametreCode = code.parametreValide();
        if (parametreCode == null) {
            throw new Exception("Pour la classe " + getClass().getName() + ", le parametre associe au " + codeTaux + " n'est pas defini");
        }
        if (parametreCode.pparTaux() == null) {
            throw new Exception("Pour la classe " + getClass().getName() + ", le taux " + codeTaux + " a une valeur nulle");
        }
        PayeParam parametreAssiette = parametrePourCode(codeAssiette);
        if (parametreAssiette == null) {
            throw new Exception("Pour la classe " + getClass().getName() + ", le taux de l'assiette " + codeAssiette + " n'est pas defini");
        }
        if (parametreAssiette.pparTaux() == null) {
            throw new Exception("Pour la classe " + getClass().getName() + ", le taux de l'assiette " + codeAssiette + " a une valeur nulle");
        }
        if (baseAssiette == null) {
            throw new Exception("Pour la classe " + getClass().getName() + ", la base de l'assiette " + codeAssiette + " n'est pas definie");
        }

        double assiette = baseAssiette.doubleValue() * (parametreAssiette.pparTaux().doubleValue() / 100);
        double result = assiette * (parametreCode.pparTaux().doubleValue() / 100) * (pourcentTaux / 100);
        ajouterCotisation(parametreCode.code(), new BigDecimal(result).setScale(2, RoundingMode.HALF_DOWN), new BigDecimal(assiette).setScale(2, RoundingMode.HALF_DOWN));
    }

    /** The monthly social-security ceiling, read from the pparMontant of PLAFMSSS. */
    protected double plafondSecuriteSociale() throws Exception {
        PayeParam parametrePlafond = parametrePourCode(PLAFOND_SS);
        if (parametrePlafond == null || parametrePlafond.pparMontant() == null) {
            throw new Exception("Pour la classe " + getClass().getName() + ", le plafond de securite sociale " + PLAFOND_SS + " n'est pas defini");
        }
        return parametrePlafond.pparMontant().doubleValue();
    }

    /** The base bounded by the ceiling on either side, its sign kept; a null base stays null. */
    protected BigDecimal borner(BigDecimal base, double plafond) {
        return base == null ? null : BigDecimal.valueOf(Math.max(-plafond, Math.min(base.doubleValue(), plafond)));
    }
}
