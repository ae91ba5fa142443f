/*
 * Whether the agent is taxable in France; LanceurCalcul reads it from the payslip's
 * imposableEnFrance property, true when absent.
 */
package org.cocktail.papaye.server.modele.jefy_paye;

/** The agent paid by the payslip. */
public class PayeAgent {

    private final boolean imposableEnFrance;

    public PayeAgent(boolean imposableEnFrance) {
        this.imposableEnFrance = imposableEnFrance;
    }

    public boolean estImposableEnFrance() {
        return imposableEnFrance;
    }
}
