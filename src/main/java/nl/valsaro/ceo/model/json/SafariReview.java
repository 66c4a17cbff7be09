/*
 * Gson-mapped model of one safari review: creation time, a rating, a credit count, optional image
 * and text, plus small references to the reviewing account and the reviewed safari. Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Data;

@Data
public class SafariReview {

   @SerializedName(value = "created") Date created;
   @SerializedName(value = "account") AccountReference account;
   @SerializedName(value = "safari") SafariReference safari;
   @SerializedName(value = "image_url") String imageUrl;
   @SerializedName(value = "text") String text;
   /**
    * A missing "rating" or "credits" key leaves the primitive default of 0.
    */
   @SerializedName(value = "rating") float rating;
   @SerializedName(value = "credits") int credits;


   /**
    * Only id, name and job title of the reviewer are carried, not a full account.
    */
   @Data
   public static class AccountReference {
      @SerializedName(value = "id") int id;
      @SerializedName(value = "name") String name;
      @SerializedName(value = "job_title") String jobTitle;
   }

   @Data
   public static class SafariReference {
      @SerializedName(value = "id") int id;
      @SerializedName(value = "title") String title;
   }
}
