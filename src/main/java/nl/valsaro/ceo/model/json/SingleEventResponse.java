/*
 * Gson model of a single-event reply carrying status, title, message and optional payment flags.
 * The flags getters fall back to a default Flags object, so callers can ask isPaymentRequired and
 * getPaymentUrl without a null check even when the JSON has no "flags" key.
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SingleEventResponse {
    /**
     * Fallback flags: payment not required and no URL, returned whenever "flags" is absent.
     */
    private Flags defaultFlags = new Flags(false, null);

    @SerializedName(value = "status")
    int status;

    @SerializedName("title")
    String title;

    @SerializedName("message")
    String message;

    @SerializedName(value = "flags") Flags flags;

    public Flags getFlags() {
        return flags != null ? flags : defaultFlags;
    }

    public boolean isPaymentRequired() {
        return getFlags().isPaymentRequired();
    }

    public String getPaymentUrl() {
        return getFlags().getPaymentUrl();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(title).append(", ");
        builder.append(message).append(", ");

        // Tests the raw field rather than getFlags(), so the default never reaches this branch;
        // for example, flags with payment_url "x" and payment_required true gives "title, message,
        // true, x".
        if (flags != null && getPaymentUrl() != null && !getPaymentUrl().isEmpty()) {
            builder.append(isPaymentRequired()).append(", ");
            builder.append(getPaymentUrl());
        } else {
            builder.append("no payment url");
        }

        return builder.toString();
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing response.
     */
    class Flags {

        @SerializedName("payment_required") boolean paymentRequired;
        @SerializedName("payment_url") String paymentUrl;

        public Flags() {
        }

        public Flags(boolean paymentRequired, String paymentUrl) {

            this.paymentRequired = paymentRequired;
            this.paymentUrl = paymentUrl;
        }

        public String getPaymentUrl() {
            return paymentUrl;
        }

        public boolean isPaymentRequired() {
            return paymentRequired;
        }
    }
}
