package org.cocktail.papaye.server.modele.jefy_paye;

import java.math.BigDecimal;

/** The preparation of the month's payslip, with its social-security base payeBssmois. */
public class PayePreparation {

    private final BigDecimal payeBssmois;

    public PayePreparation(BigDecimal payeBssmois) {
        this.payeBssmois = payeBssmois;
    }

    public BigDecimal payeBssmois() {
        return payeBssmois;
    }
}
