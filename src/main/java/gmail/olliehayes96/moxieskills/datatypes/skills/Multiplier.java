package main.java.gmail.olliehayes96.moxieskills.datatypes.skills;

/**
 * A timed XP multiplier for one skill, or for ALL.
 * The receiver reads "player:<name>".
 */
public class Multiplier {
    private TSkill skill;
    private Long   expiryDate;
    private Long   duration;
    private Double quantifier;
    private String receiver;
    private Long   id;

    public Multiplier(TSkill skill, Long expiryDate, Long duration, Double quantifier, String receiver, Long id) {
        this.skill = skill;
        this.expiryDate = expiryDate;
        this.duration = duration;
        this.quantifier = quantifier;
        this.receiver = receiver;
        this.id = id;
    }

    public String getSkillName() {
        return TSkill.getSkillName(skill);
    }

    /**
     * @return When the multiplier stops, in milliseconds since the epoch.
     */
    public Long getExpiryDate() {
        return expiryDate;
    }

    public Long getDuration() {
        return duration;
    }

    public Double getQuantifier() {
        return quantifier;
    }

    public String getReceiver() {
        return receiver;
    }

    public Long getId() {
        return id;
    }
}
