/*
 * Stores one payslip's dictionary and a fresh results dictionary on each calculer call; the
 * accessors cast its entries, and parameters are looked up by code in the shared editing context.
 * Because results is replaced on each call, a cached instance carries nothing from one payslip to
 * the next.
 */
package org.cocktail.papaye.server.moteur;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeAgent;
import org.cocktail.papaye.server.modele.jefy_paye.PayeContrat;
import org.cocktail.papaye.server.modele.jefy_paye.PayeElement;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;
import org.cocktail.papaye.server.modele.jefy_paye.PayePreparation;

/**
 * Base of every calculation class. calculer keeps the payslip's dictionary, read through contrat(),
 * preparation(), agent(), elements() and editingContext(), and starts the empty results that
 * ajouterCotisation fills, one PayeElement a code.
 */
public abstract class ModeleCalcul {

    /**
     * Keys under which LanceurCalcul puts each payslip's objects; both sides must use these
     * constants.
     */
    public static final String CONTRAT = "contrat";
    public static final String PREPARATION = "preparation";
    public static final String AGENT = "agent";
    public static final String ELEMENTS = "elements";
    public static final String EDITING_CONTEXT = "editingContext";

    private NSDictionary parametres;
    private NSMutableDictionary resultats;

    /**
     * Must run before any accessor or ajouterCotisation, since both fields start null.
     */
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
        this.parametres = parametres;
        resultats = new NSMutableDictionary();
        return resultats;
    }

    public NSDictionary resultats() {
        return resultats;
    }

    protected PayeContrat contrat() {
        return (PayeContrat) parametres.objectForKey(CONTRAT);
    }

    protected PayePreparation preparation() {
        return (PayePreparation) parametres.objectForKey(PREPARATION);
    }

    protected PayeAgent agent() {
        return (PayeAgent) parametres.objectForKey(AGENT);
    }

    protected NSArray elements() {
        return (NSArray) parametres.objectForKey(ELEMENTS);
    }

    protected EOEditingContext editingContext() {
        return (EOEditingContext) parametres.objectForKey(EDITING_CONTEXT);
    }

    /** The parameter in force for the code, null when the code or its parameter is missing. */
    protected PayeParam parametrePourCode(String code) {
        // Null both when no code of that name is registered and when the code has no parameter in
        // force.
        EOPayeCode payeCode = EOPayeCode.rechercherCode(editingContext(), code);
        return payeCode == null ? null : payeCode.parametreValide();
    }

    protected void ajouterCotisation(EOPayeCode code, BigDecimal montant, BigDecimal assiette) {
        // Keyed by code, so a second contribution under the same code replaces the first.
        resultats.setObjectForKey(new PayeElement(code, montant, assiette), code.pcodCode());
    }
}
