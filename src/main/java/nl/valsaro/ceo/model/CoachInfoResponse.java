/*
 * Pairs a coach Member with the list of Members they coach, both exposed read-only.
 */
package nl.valsaro.ceo.model;

import java.util.List;

public class CoachInfoResponse {

    private Member coach;
    private List<Member> pupils;

    public Member getCoach() {
        return coach;
    }

    public List<Member> getPupils() {
        return pupils;
    }
}
