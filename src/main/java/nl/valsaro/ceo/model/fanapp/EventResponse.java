/*
 * Gson wrapper whose events array becomes a list of Event; the list stays null when the key is
 * absent.
 */
package nl.valsaro.ceo.model.fanapp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Response POJO
 */
@Data
public class EventResponse {

    @SerializedName("events")
    List<Event> events;

    public EventResponse() {
    }

    public List<Event> getEvents() {
        return events;
    }
}
