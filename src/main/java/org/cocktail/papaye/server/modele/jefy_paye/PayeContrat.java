package org.cocktail.papaye.server.modele.jefy_paye;

/** The agent's contract, and the structure it is held in. */
public class PayeContrat {

    private final PayeStructure structure;

    public PayeContrat(PayeStructure structure) {
        this.structure = structure;
    }

    public PayeStructure structure() {
        return structure;
    }
}
