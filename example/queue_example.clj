;; Run from the project root with: mvn -q compile exec:java
(require '[simple-queue :as q])

;; f prints what it receives and returns the item's square.
(def my-queue (q/new-queue (fn [x] (println "f received" x) (* x x))
                           :delaytime 0.3))

(q/add my-queue 1)
(q/add my-queue 2)
(println "process returned" (q/process my-queue 3))

;; 4 is still waiting for its turn when the queue is cancelled, so f never receives it.
(q/add my-queue 4)
(q/cancel my-queue)
(println "cancelled")
