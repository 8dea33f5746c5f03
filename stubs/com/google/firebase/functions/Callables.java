// Stand-in for the app's Cloud Functions: each callable the app calls, done on the Firestore and Auth stand-ins from its input; payments answer unpaid.
// The payment gateways (Areeba, FIB, QiCard, Valvovik, ZainCash) are billing services: each init stores the payment in
// gateway_payments with status "unpaid" and answers its id and a checkout link on the local server (a page that pays nothing);
// each verify answers the stored status (Areeba's charge answers it at once, keyed by the app's order id). Only a test's own write of status "paid" there makes it paid; the first verify that
// finds it paid credits the payer's walletBalance once.
package com.google.firebase.functions;

import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.AuthBackend;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.functions.FirebaseFunctionsException.Code;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Callables {
    /** OTP session id to {phone number, code}. */
    private static final Map<String, String[]> otpSessions = new HashMap<>();
    private static final Random random = new Random();

    private Callables() {}

    static Object call(String name, Object data) throws FirebaseFunctionsException {
        Map<?, ?> input = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        switch (name) {
            case "requestOtp":
                return requestOtp(input);
            case "verifyOtp":
                return verifyOtp(input);
            case "checkPhoneExists":
                return checkPhoneExists(input);
            case "deleteOwnAccount":
                return deleteOwnAccount();
            case "payRideWithWallet":
                return payRideWithWallet(input);
            case "getPassengerOffers":
                return getPassengerOffers();
            case "claimPassengerOffer":
                return claimPassengerOffer(input);
            case "spinRoulette":
                return spinRoulette();
            case "chatWithSupport":
                return chatWithSupport(input);
            case "areebaCreateCardToken":
                return areebaCreateCardToken(input);
            case "areebaProcessPayment":
                return areebaProcessPayment(input);
            case "fibCreatePayment":
                return initPayment("fib", input);
            case "qicardInitPayment":
                return initPayment("qicard", input);
            case "valvovikInitPayment":
                return initPayment("valvovik", input);
            case "zaincashInitPayment":
                return initPayment("zaincash", input);
            case "fibVerifyPayment":
                return verifyPayment("fib", input);
            case "qicardVerifyPayment":
                return verifyPayment("qicard", input);
            case "valvovikVerifyPayment":
                return verifyPayment("valvovik", input);
            case "zaincashVerifyPayment":
                return verifyPayment("zaincash", input);
            case "valvovikRevokePayment":
                return revokePayment(input);
            default:
                throw new FirebaseFunctionsException("NOT_FOUND", Code.NOT_FOUND, null);
        }
    }

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    private static String uid() throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) throw new FirebaseFunctionsException("The function must be called while authenticated.", Code.UNAUTHENTICATED, null);
        return user.getUid();
    }

    private static String phoneNumber(Map<?, ?> input) throws FirebaseFunctionsException {
        Object phone = input.get("phoneNumber");
        if (!(phone instanceof String) || ((String) phone).isEmpty()) {
            throw new FirebaseFunctionsException("Phone number is required", Code.INVALID_ARGUMENT, null);
        }
        if (!((String) phone).matches("\\+[1-9][0-9]{6,14}")) {
            throw new FirebaseFunctionsException("Invalid phone number", Code.INVALID_ARGUMENT, null);
        }
        return (String) phone;
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    /** Sign-in needs a registered number and sign-up a new one; the code goes to the log instead of an SMS. */
    private static Map<String, Object> requestOtp(Map<?, ?> input) throws FirebaseFunctionsException {
        String phone = phoneNumber(input);
        boolean registered = AuthBackend.isRegistered(phone);
        if ("signIn".equals(input.get("flow")) && !registered) {
            throw new FirebaseFunctionsException("Phone not registered", Code.NOT_FOUND, null);
        }
        if ("signUp".equals(input.get("flow")) && registered) {
            throw new FirebaseFunctionsException("Phone already registered", Code.ALREADY_EXISTS, null);
        }
        String sessionId = UUID.randomUUID().toString();
        String code = AuthBackend.newCode();
        synchronized (otpSessions) {
            otpSessions.put(sessionId, new String[] {phone, code});
        }
        Log.i("requestOtp", "OTP code for " + phone + ": " + code);
        Map<String, Object> result = new HashMap<>();
        result.put("otpSessionId", sessionId);
        return result;
    }

    /** Accepts only the code made for the session, once, and answers a custom token of the number's account. */
    private static Map<String, Object> verifyOtp(Map<?, ?> input) throws FirebaseFunctionsException {
        String[] session;
        synchronized (otpSessions) {
            session = otpSessions.get(input.get("otpSessionId"));
            if (session == null) throw new FirebaseFunctionsException("Invalid OTP session", Code.INVALID_ARGUMENT, null);
            if (!session[1].equals(input.get("code"))) {
                throw new FirebaseFunctionsException("Invalid verification code", Code.INVALID_ARGUMENT, null);
            }
            otpSessions.remove(input.get("otpSessionId"));
        }
        Map<String, Object> result = new HashMap<>();
        result.put("customToken", AuthBackend.createCustomToken(AuthBackend.uidForPhone(session[0])));
        return result;
    }

    private static Map<String, Object> checkPhoneExists(Map<?, ?> input) throws FirebaseFunctionsException {
        if (AuthBackend.isRegistered(phoneNumber(input))) {
            throw new FirebaseFunctionsException("Phone already registered", Code.ALREADY_EXISTS, null);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("exists", false);
        return result;
    }

    /** Removes the caller's profile document and account. */
    private static Map<String, Object> deleteOwnAccount() throws FirebaseFunctionsException {
        String uid = uid();
        db().collection("users").document(uid).delete();
        AuthBackend.deleteUser(uid);
        Map<String, Object> result = new HashMap<>();
        result.put("success", true);
        return result;
    }

    /** A payment: it answers unpaid. */
    private static Map<String, Object> payRideWithWallet(Map<?, ?> input) {
        String rideId = String.valueOf(input.get("rideId"));
        DocumentSnapshot ride = db().collection("rides").document(rideId).get().getResult();
        Map<String, Object> result = new HashMap<>();
        result.put("success", false);
        result.put("error", ride.exists()
            ? "Wallet payment of " + number(input.get("amount")) + " for ride " + rideId + " was not completed"
            : "Ride " + rideId + " not found");
        return result;
    }

    /** Active offers from passenger_offers, with the caller's claim and completed-ride progress. */
    private static Map<String, Object> getPassengerOffers() throws FirebaseFunctionsException {
        String uid = uid();
        int completedRides = db().collection("rides").whereEqualTo("userId", uid).whereEqualTo("status", "completed")
            .get(Source.DEFAULT).getResult().size();
        List<Object> offers = new ArrayList<>();
        for (DocumentSnapshot offer : db().collection("passenger_offers").whereEqualTo("active", true).get(Source.DEFAULT).getResult().getDocuments()) {
            Map<String, Object> map = offer.getData();
            map.put("id", offer.getId());
            DocumentSnapshot claim = claimRef(uid, offer.getId()).get().getResult();
            map.put("claimed", claim.exists());
            if (claim.exists()) map.put("expiresAt", claim.getLong("expiresAt"));
            int required = (int) number(map.get("ridesRequired"));
            map.put("ridesProgress", Math.min(completedRides, required));
            map.put("ridesUntilReward", Math.max(required - completedRides, 0));
            map.put("rewardReady", required > 0 && completedRides >= required);
            offers.add(map);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("offers", offers);
        return result;
    }

    private static DocumentReference claimRef(String uid, String offerId) {
        return db().collection("users").document(uid).collection("offer_claims").document(offerId);
    }

    /** Claims an offer once; the claim lasts the offer's validityHours (24 when unset). */
    private static Map<String, Object> claimPassengerOffer(Map<?, ?> input) throws FirebaseFunctionsException {
        String uid = uid();
        String campaignId = String.valueOf(input.get("campaignId"));
        DocumentSnapshot offer = db().collection("passenger_offers").document(campaignId).get().getResult();
        if (!offer.exists()) throw new FirebaseFunctionsException("Offer not found", Code.NOT_FOUND, null);
        DocumentReference claim = claimRef(uid, campaignId);
        if (claim.get().getResult().exists()) throw new FirebaseFunctionsException("Offer already claimed", Code.ALREADY_EXISTS, null);
        Long validityHours = offer.getLong("validityHours");
        long expiresAt = System.currentTimeMillis() + (validityHours == null ? 24 : validityHours) * 3_600_000L;
        Map<String, Object> record = new HashMap<>();
        record.put("claimedAt", Timestamp.now());
        record.put("expiresAt", expiresAt);
        claim.set(record);
        Map<String, Object> result = new HashMap<>();
        result.put("expiresAt", expiresAt);
        return result;
    }

    /** One spin per cooldown from app_config/roulette; the prize is drawn from its prizes and credited to the wallet. */
    private static Map<String, Object> spinRoulette() throws FirebaseFunctionsException {
        String uid = uid();
        DocumentSnapshot config = db().collection("app_config").document("roulette").get().getResult();
        if (!Boolean.TRUE.equals(config.getBoolean("enabled"))) {
            throw new FirebaseFunctionsException("DISABLED", Code.FAILED_PRECONDITION, null);
        }
        DocumentReference state = db().collection("users").document(uid).collection("roulette").document("state");
        Timestamp lastSpinAt = state.get().getResult().getTimestamp("lastSpinAt");
        Long cooldownHours = config.getLong("cooldownHours");
        long cooldownMs = (cooldownHours == null ? 24 : cooldownHours) * 3_600_000L;
        if (lastSpinAt != null && System.currentTimeMillis() - lastSpinAt.toDate().getTime() < cooldownMs) {
            throw new FirebaseFunctionsException("COOLDOWN", Code.FAILED_PRECONDITION, "COOLDOWN");
        }
        List<?> prizes = (List<?>) config.get("prizes");
        long prize = prizes == null || prizes.isEmpty() ? 0 : (long) number(prizes.get(random.nextInt(prizes.size())));
        Map<String, Object> record = new HashMap<>();
        record.put("lastSpinAt", Timestamp.now());
        record.put("lastPrize", prize);
        state.set(record);
        if (prize > 0) {
            // The prize goes to the wallet, as the app's prize screen tells the user.
            DocumentReference user = db().collection("users").document(uid);
            Double balance = user.get().getResult().getDouble("walletBalance");
            Map<String, Object> credit = new HashMap<>();
            credit.put("walletBalance", (balance == null ? 0.0 : balance) + prize);
            user.set(credit, com.google.firebase.firestore.SetOptions.merge());
        }
        Map<String, Object> result = new HashMap<>();
        result.put("prize", prize);
        return result;
    }

    /** The support assistant: a plain reply that repeats the question. */
    private static Map<String, Object> chatWithSupport(Map<?, ?> input) throws FirebaseFunctionsException {
        Object message = input.get("message");
        if (!(message instanceof String) || ((String) message).trim().isEmpty()) {
            throw new FirebaseFunctionsException("Message is required", Code.INVALID_ARGUMENT, null);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("reply", "You asked: \"" + ((String) message).trim() + "\". Our support team has your question and will follow up here.");
        return result;
    }

    private static DocumentReference gatewayPayment(String id) {
        return db().collection("gateway_payments").document(id);
    }

    /** A card token stands for the card; the stand-in keeps no card details. */
    private static Map<String, Object> areebaCreateCardToken(Map<?, ?> input) throws FirebaseFunctionsException {
        Object number = input.get("cardNumber");
        if (!(number instanceof String) || !((String) number).replace(" ", "").matches("[0-9]{12,19}")) {
            throw new FirebaseFunctionsException("Invalid card number", Code.INVALID_ARGUMENT, null);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("token", "tok_" + UUID.randomUUID());
        return result;
    }

    /** Stores an unpaid payment and answers its id and checkout link under the names each gateway's manager reads. */
    private static Map<String, Object> initPayment(String gateway, Map<?, ?> input) throws FirebaseFunctionsException {
        String uid = uid();
        double amount = number(input.get("amount"));
        if (amount <= 0) throw new FirebaseFunctionsException("Amount must be positive", Code.INVALID_ARGUMENT, null);
        Object order = input.get("orderId");
        String id = "areeba".equals(gateway) && order != null ? String.valueOf(order) : UUID.randomUUID().toString();
        String base = System.getProperty("passenger.http.base", "http://localhost");
        String link = base + "/checkout/" + gateway + "/" + id;
        Map<String, Object> record = new HashMap<>();
        record.put("gateway", gateway);
        record.put("userId", uid);
        record.put("amount", amount);
        record.put("orderId", input.get("orderId"));
        record.put("status", "unpaid");
        record.put("credited", false);
        record.put("createdAt", Timestamp.now());
        gatewayPayment(id).set(record);
        Map<String, Object> result = new HashMap<>();
        switch (gateway) {
            case "areeba":
                result.put("paymentId", id);
                break;
            case "fib":
                result.put("paymentId", id);
                result.put("paymentLink", link);
                result.put("paymentCode", id.substring(0, 8).toUpperCase());
                break;
            case "qicard":
                result.put("orderId", id);
                result.put("checkoutUrl", link);
                break;
            case "valvovik":
                result.put("transactionId", id);
                result.put("paymentId", id);
                result.put("token", id);
                result.put("payPageUrl", link);
                break;
            default:
                result.put("transactionId", id);
                result.put("paymentUrl", link);
        }
        return result;
    }

    /**
     * Areeba charges the card in this one call, with no verify: the order's payment is stored unpaid on its
     * first charge, and each charge answers the order's stored status, as a verify would (a retry of an
     * order that a test marked paid is approved and credited once).
     */
    private static Map<String, Object> areebaProcessPayment(Map<?, ?> input) throws FirebaseFunctionsException {
        Object order = input.get("orderId");
        String id = order == null ? null : String.valueOf(order);
        if (id == null || !gatewayPayment(id).get().getResult().exists()) id = (String) initPayment("areeba", input).get("paymentId");
        Map<String, Object> query = new HashMap<>();
        query.put("paymentId", id);
        Map<String, Object> result = verifyPayment("areeba", query);
        result.put("success", "paid".equals(result.get("status")));
        return result;
    }

    /** Answers the stored status; a paid payment credits the payer's wallet on its first verify. */
    private static Map<String, Object> verifyPayment(String gateway, Map<?, ?> input) throws FirebaseFunctionsException {
        Object idValue = null;
        for (String key : new String[] {"paymentId", "orderId", "transactionId", "token"}) {
            if (input.get(key) != null) {
                idValue = input.get(key);
                break;
            }
        }
        DocumentReference ref = idValue == null ? null : gatewayPayment(String.valueOf(idValue));
        DocumentSnapshot payment = ref == null ? null : ref.get().getResult();
        if (payment == null || !payment.exists() || !gateway.equals(payment.getString("gateway"))) {
            throw new FirebaseFunctionsException(input.containsKey("token") && !input.containsKey("transactionId") ? "Invalid token" : "Payment not found", Code.NOT_FOUND, null);
        }
        boolean paid = "paid".equals(payment.getString("status"));
        Map<String, Object> result = new HashMap<>();
        if (paid && !Boolean.TRUE.equals(payment.getBoolean("credited"))) {
            DocumentReference user = db().collection("users").document(payment.getString("userId"));
            Double balance = user.get().getResult().getDouble("walletBalance");
            double newBalance = (balance == null ? 0.0 : balance) + number(payment.get("amount"));
            Map<String, Object> credit = new HashMap<>();
            credit.put("walletBalance", newBalance);
            user.set(credit, com.google.firebase.firestore.SetOptions.merge());
            ref.update("credited", true);
            result.put("newBalance", newBalance);
        }
        String status = payment.getString("status");
        if ("valvovik".equals(gateway)) {
            status = paid ? "completed" : "cancelled".equals(status) ? "cancelled" : "pending";
        }
        result.put("status", status);
        result.put("paymentId", payment.getId());
        result.put("transactionId", payment.getId());
        result.put("orderId", payment.getString("orderId"));
        result.put("amount", number(payment.get("amount")));
        return result;
    }

    /** Cancels an unpaid Valvovik payment. */
    private static Map<String, Object> revokePayment(Map<?, ?> input) throws FirebaseFunctionsException {
        DocumentReference ref = gatewayPayment(String.valueOf(input.get("paymentId")));
        DocumentSnapshot payment = ref.get().getResult();
        if (!payment.exists()) throw new FirebaseFunctionsException("Payment not found", Code.NOT_FOUND, null);
        if ("unpaid".equals(payment.getString("status"))) ref.update("status", "cancelled");
        Map<String, Object> result = new HashMap<>();
        result.put("success", true);
        return result;
    }
}
