/*
 * Defines the closed set of filter options as a class tree. Each concrete option is a stateless
 * class with a shared INSTANCE, grouped under abstract families for date, status, rating, duration
 * and type. No class overrides equals, so options compare by identity. Checks such as the
 * presenter's comparison with AllStatusOption.INSTANCE hold only when the INSTANCE objects are the
 * ones passed around. The family a class extends decides which slot of the selection it fills when
 * picked.
 */
package app.filter;

public abstract class Filter {
    public Filter() { }
    
    /**
     * Date options match none of the presenter's selectFilter branches, so picking one leaves
     * every slot as it was before the status check runs.
     */
    public abstract static class DateFilter extends Filter {
        public DateFilter() { }
        
        public static final class RecentDateOption extends DateFilter {
            /**
             * The constructor is public, but a newly built option would not equal INSTANCE, so
             * comparisons need the INSTANCE field.
             */
            public static final RecentDateOption INSTANCE=new RecentDateOption();
            public RecentDateOption() { super(); }
        }
        
        public static final class AnyDateOption extends DateFilter {
            public static final AnyDateOption INSTANCE=new AnyDateOption();
            public AnyDateOption() { super(); }
        }
    }
    
    public abstract static class StatusFilter extends Filter {
        public StatusFilter() { }
        
        /**
         * Status options fill the status slot. Only under AllStatusOption does the presenter offer
         * categories and keep the driver and sub driver choices.
         */
        public abstract static class StatusOption extends StatusFilter {
            public StatusOption() { }
            
            public static final class AllStatusOption extends StatusOption {
                public static final AllStatusOption INSTANCE=new AllStatusOption();
                public AllStatusOption() { super(); }
            }
            
            public static final class ActiveStatusOption extends StatusOption {
                public static final ActiveStatusOption INSTANCE=new ActiveStatusOption();
                public ActiveStatusOption() { super(); }
            }
            
            public static final class ClosedStatusOption extends StatusOption {
                public static final ClosedStatusOption INSTANCE=new ClosedStatusOption();
                public ClosedStatusOption() { super(); }
            }
        }
    }
    
    /**
     * Rating options, like date options, match none of the presenter's selectFilter branches.
     */
    public abstract static class RatingFilter extends Filter {
        public RatingFilter() { }
        
        public static final class UnratedOption extends RatingFilter {
            public static final UnratedOption INSTANCE=new UnratedOption();
            public UnratedOption() { super(); }
        }
    }
    
    /**
     * The presenter tests the whole DurationFilter family at once, so size options and duration
     * options share one slot. For example, picking SmallSizeOption replaces a chosen
     * LongDurationOption.
     */
    public abstract static class DurationFilter extends Filter {
        public DurationFilter() { }
        
        public abstract static class SizeFilter extends DurationFilter {
            public SizeFilter() { }
            
            public static final class LargeSizeOption extends SizeFilter {
                public static final LargeSizeOption INSTANCE=new LargeSizeOption();
                public LargeSizeOption() { super(); }
            }
            
            public static final class SmallSizeOption extends SizeFilter {
                public static final SmallSizeOption INSTANCE=new SmallSizeOption();
                public SmallSizeOption() { super(); }
            }
        }
        
        public abstract static class DurationGroup extends DurationFilter {
            public DurationGroup() { }
            
            public static final class LongDurationOption extends DurationGroup {
                public static final LongDurationOption INSTANCE=new LongDurationOption();
                public LongDurationOption() { super(); }
            }
            
            public static final class ShortDurationOption extends DurationGroup {
                public static final ShortDurationOption INSTANCE=new ShortDurationOption();
                public ShortDurationOption() { super(); }
            }
        }
    }
    
    /**
     * The two type subfamilies are handled separately: TypeGroup options go to one slot and
     * LocationFilter options to another, so a media type and a location can both be set.
     */
    public abstract static class TypeFilter extends Filter {
        public TypeFilter() { }
        
        public abstract static class LocationFilter extends TypeFilter {
            public LocationFilter() { }
            
            public static final class NearbyLocationOption extends LocationFilter {
                public static final NearbyLocationOption INSTANCE=new NearbyLocationOption();
                public NearbyLocationOption() { super(); }
            }
            
            public static final class RemoteLocationOption extends LocationFilter {
                public static final RemoteLocationOption INSTANCE=new RemoteLocationOption();
                public RemoteLocationOption() { super(); }
            }
        }
        
        public abstract static class TypeGroup extends TypeFilter {
            public TypeGroup() { }
            
            public static final class PhotoTypeOption extends TypeGroup {
                public static final PhotoTypeOption INSTANCE=new PhotoTypeOption();
                public PhotoTypeOption() { super(); }
            }
            
            public static final class VideoTypeOption extends TypeGroup {
                public static final VideoTypeOption INSTANCE=new VideoTypeOption();
                public VideoTypeOption() { super(); }
            }
            
            public static final class AudioTypeOption extends TypeGroup {
                public static final AudioTypeOption INSTANCE=new AudioTypeOption();
                public AudioTypeOption() { super(); }
            }
        }
    }
}
